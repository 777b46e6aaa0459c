/*
 * Persists top-level event records in the rootEvent table and exposes them to callers. Writes
 * insert one or many events with replace-on-conflict, or delete all rows or only the rows flagged
 * deleted, each inside its own transaction. override and updateRecords run the interface's default
 * bodies inside one outer transaction. Reads share one row mapping and come in two shapes:
 * LiveData that re-queries whenever rootEvent changes, and an RxJava Single that runs its query on
 * subscription.
 */
package com.evlera.festee.data.repository.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlera.festee.data.entities.RootEvent;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RootEventDao_Impl implements RootEventDao {
  private final RoomDatabase __db;

  // One compiled INSERT OR REPLACE, reused by both insert and insertAll, so a re-fetched event
  // overwrites a row it conflicts with.
  private final EntityInsertionAdapter<RootEvent> __insertionAdapterOfRootEvent;

  // Encodes the list of map references into the maps text column and decodes it on read; both
  // directions go through this instance.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  public RootEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRootEvent = new EntityInsertionAdapter<RootEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rootEvent` (`id`,`name`,`visible`,`deleted`,`dateFrom`,`dateTo`,`image`,`maps`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootEvent value) {
        // The id is bound as a primitive long, while name, dates and image go through null checks
        // because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Dates are stored as plain text exactly as the entity holds them; no parsing or format
        // check happens here.
        if (value.getDateFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateTo());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        final String _tmp_2;
        // A null result from the converter is stored as NULL and later handed back to
        // mapListFromString on read.
        _tmp_2 = __converters.stringFromMapList(value.getMaps());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rootEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rootEvent WHERE deleted=1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RootEvent item) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert gets its own transaction, so it commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRootEvent.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends RootEvent> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Accepts a list of any RootEvent subtype; all items go in one transaction and none stay if
      // one fails.
      __insertionAdapterOfRootEvent.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void override(final List<RootEvent> items, final Function0<Unit> onDone) {
    // The default override body runs inside one transaction, so its steps are committed together
    // or rolled back if it throws.
    __db.beginTransaction();
    try {
      RootEventDao.DefaultImpls.override(this, items, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecords(final List<RootEvent> items, final Function0<Unit> onDone) {
    __db.beginTransaction();
    try {
      // Same single-transaction wrapping, applied to the default updateRecords body.
      RootEventDao.DefaultImpls.updateRecords(this, items, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired per call and released after endTransaction, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RootEvent>> listAllVisible() {
    // Rows with deleted=1 are filtered out of this LiveData.
    final String _sql = "SELECT * FROM rootEvent WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only rootEvent is observed; any write to it re-runs the query and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rootEvent"}, false, new Callable<List<RootEvent>>() {
      @Override
      public List<RootEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRootEvents(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RootEvent>> listSpecific(final long id) {
    // Unlike listAllVisible, this query has no deleted filter, so a flagged row with the bound id
    // is still returned.
    final String _sql = "SELECT * FROM rootEvent WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"rootEvent"}, false, new Callable<List<RootEvent>>() {
      @Override
      public List<RootEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRootEvents(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RootEvent>> getSpecific(final long id) {
    // Same SQL as listSpecific, but as a one-shot result rather than a stream of updates.
    final String _sql = "SELECT * FROM rootEvent WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // room-rxjava2's RxRoom.createSingle is not on the class path; for a List result it does no
    // more than Single.fromCallable.
    return Single.fromCallable(new Callable<List<RootEvent>>() {
      // Single.fromCallable invokes this on each subscription, so every subscriber runs the query
      // again on its own cursor.
      @Override
      public List<RootEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRootEvents(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query object stays alive for repeated subscriptions and is released only when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Maps rootEvent rows, shared by the RootEvent queries.
   */
  private List<RootEvent> __readRootEvents(final Cursor _cursor) {
    // All three RootEvent queries select every column, so each name looked up here is present in
    // their results.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
    final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfMaps = CursorUtil.getColumnIndexOrThrow(_cursor, "maps");
    final List<RootEvent> _result = new ArrayList<RootEvent>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final RootEvent _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final boolean _tmpVisible;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfVisible);
      // Any non-zero stored value reads as true.
      _tmpVisible = _tmp != 0;
      final boolean _tmpDeleted;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
      _tmpDeleted = _tmp_1 != 0;
      final String _tmpDateFrom;
      _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
      final String _tmpDateTo;
      _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      final List<RootEvent.MapReference> _tmpMaps;
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfMaps);
      // Decodes the maps text through the converter counterpart of stringFromMapList, and a NULL
      // column is passed to it as null.
      _tmpMaps = __converters.mapListFromString(_tmp_2);
      _item = new RootEvent(_tmpId,_tmpName,_tmpVisible,_tmpDeleted,_tmpDateFrom,_tmpDateTo,_tmpImage,_tmpMaps);
      _result.add(_item);
    }
    return _result;
  }
}
