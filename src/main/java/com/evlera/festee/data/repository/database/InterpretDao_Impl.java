/*
 * Stores and reads interpret references, their favourite flags and the interprets view in Room.
 * References are written with INSERT OR REPLACE and deleted all at once, by the markedForDeletion
 * flag, or outside one retained root event, each in its own transaction. Their scheduledEvents and
 * links lists pass through Converters as strings. Favourite flags live in a separate
 * FavouriteInterpret table that none of these deletes touch. updateReferences runs its default
 * body in one outer transaction, while dropData and setInterpretFavourite run theirs without one.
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

import com.evlera.festee.data.entities.FavouriteInterpret;
import com.evlera.festee.data.entities.InterpretReference;
import com.evlera.festee.data.entities.Link;
import com.evlera.festee.data.views.Interpret;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterpretDao_Impl implements InterpretDao {
  private final RoomDatabase __db;

  // Writes favourites into their own FavouriteInterpret table, keyed by interpret id; REPLACE
  // means the latest flag for an id wins.
  private final EntityInsertionAdapter<FavouriteInterpret> __insertionAdapterOfFavouriteInterpret;

  // One Converters instance turns the list columns into strings on write and back into lists on
  // read, so both directions must use the same format.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<InterpretReference> __insertionAdapterOfInterpretReference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevantReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReferences;

  public InterpretDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteInterpret = new EntityInsertionAdapter<FavouriteInterpret>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavouriteInterpret` (`id`,`favourite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteInterpret value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Maps an InterpretReference to eight columns. A stored row with the same id is replaced as a
    // whole, lists included.
    this.__insertionAdapterOfInterpretReference = new EntityInsertionAdapter<InterpretReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interpret_references` (`id`,`parent_event_id`,`name`,`avatar`,`markedForDeletion`,`description`,`scheduledEvents`,`links`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterpretReference value) {
        stmt.bindLong(1, value.getId());
        // The reference's event id fills parent_event_id, which deleteIrrelevantReferences filters
        // on.
        stmt.bindLong(2, value.getEventId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        final int _tmp;
        // The deleted flag is stored as 1 or 0 in markedForDeletion, the column
        // deleteDeletedReferences matches.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final String _tmp_1;
        // scheduledEvents is serialised by the converter; when the converter returns null, the
        // column gets NULL.
        _tmp_1 = __converters.stringFromLongList(value.getScheduledEvents());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        // links goes through the converter in the same way.
        _tmp_2 = __converters.stringFromLinkList(value.getLinks());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteIrrelevantReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the retained root event and its children. With retainOnlyEvent 2, rows (id 2,
        // parent 0) and (id 11, parent 2) stay, while (id 4, parent 0) and (id 12, parent 4) are
        // deleted.
        final String _query = "DELETE FROM interpret_references where id NOT IN (select id from interpret_references where parent_event_id = ? OR (parent_event_id = 0 and id = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM interpret_references WHERE markedForDeletion = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears references only. FavouriteInterpret rows stay, so favourites outlive a full
        // clear.
        final String _query = "DELETE FROM interpret_references";
        return _query;
      }
    };
  }

  // Also overwrites a flag stored earlier for the same id, so an item with favourite false
  // un-marks it.
  @Override
  public void addFavourite(final FavouriteInterpret item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteInterpret.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final InterpretReference item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterpretReference.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items are written in one transaction, so one failing row rolls back the whole batch.
  @Override
  public void insertAll(final List<? extends InterpretReference> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterpretReference.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropData(final Function0<Unit> onDone) {
    // The default body runs without an outer transaction here, so any write it makes through this
    // DAO commits on its own.
    InterpretDao.DefaultImpls.dropData(this, onDone);
  }

  @Override
  public void updateReferences(final List<InterpretReference> items, final long retainOnlyEvent,
      final Function0<Unit> onDone) {
    // Unlike dropData, the default body runs inside one transaction, so its writes through this
    // DAO commit together or roll back together.
    __db.beginTransaction();
    try {
      InterpretDao.DefaultImpls.updateReferences(this, items, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setInterpretFavourite(final long id, final boolean favourite) {
    // Runs the interface's default body with no transaction of its own.
    InterpretDao.DefaultImpls.setInterpretFavourite(this, id, favourite);
  }

  @Override
  public void deleteIrrelevantReferences(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction and released after it ends, in
    // finally, so the shared statement is freed even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevantReferences.acquire();
    int _argIndex = 1;
    // The same id fills both placeholders: one for the parent test, one for the root row's own id
    // test.
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIrrelevantReferences.release(_stmt);
    }
  }

  @Override
  public void deleteDeletedReferences() {
    __db.assertNotSuspendingTransaction();
    // Removes only rows whose deleted flag was stored as 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedReferences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedReferences.release(_stmt);
    }
  }

  @Override
  public void deleteAllReferences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReferences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReferences.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InterpretReference>> listInterpretReferences(final long id) {
    // Returns a list, empty when no reference has this id; rows marked for deletion are included.
    final String _sql = "SELECT * FROM interpret_references WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room re-runs the callable on its executor whenever interpret_references is invalidated while
    // the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"interpret_references"}, false, new Callable<List<InterpretReference>>() {
      @Override
      public List<InterpretReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_event_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfScheduledEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEvents");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final List<InterpretReference> _result = new ArrayList<InterpretReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterpretReference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<Long> _tmpScheduledEvents;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfScheduledEvents);
            // The stored string goes back through the same converter that wrote it.
            _tmpScheduledEvents = __converters.longListFromString(_tmp_1);
            final List<Link> _tmpLinks;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLinks);
            _tmpLinks = __converters.linkListFromString(_tmp_2);
            // Rows become InterpretReference objects in constructor order, with parent_event_id as
            // the event id.
            _item = new InterpretReference(_tmpId,_tmpEventId,_tmpName,_tmpAvatar,_tmpDeleted,_tmpDescription,_tmpScheduledEvents,_tmpLinks);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query returns to Room's pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Interpret>> listAllInterprets() {
    // Reads the interprets view, which carries a favourite column that interpret_references lacks.
    final String _sql = "SELECT * FROM interprets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"interprets"}, false, new Callable<List<Interpret>>() {
      @Override
      public List<Interpret> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readInterprets(_cursor);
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
  public LiveData<List<Interpret>> listFavouriteInterprets() {
    // Reads the same view, keeping only rows whose favourite is 1.
    final String _sql = "SELECT * FROM interprets WHERE favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"interprets"}, false, new Callable<List<Interpret>>() {
      @Override
      public List<Interpret> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readInterprets(_cursor);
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
  public LiveData<List<Interpret>> listInterprets(final long id) {
    // Returns a list, empty when the view has no row with this id.
    final String _sql = "SELECT * FROM interprets WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"interprets"}, false, new Callable<List<Interpret>>() {
      @Override
      public List<Interpret> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readInterprets(_cursor);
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

  /**
   * Maps the rows of the interprets view, shared by the Interpret queries.
   */
  private List<Interpret> __readInterprets(final Cursor _cursor) {
    // Columns are found by name once before the loop; a missing column throws rather than
    // misreading.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfScheduledEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEvents");
    final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
    final List<Interpret> _result = new ArrayList<Interpret>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Interpret _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpAvatar;
      _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
      final String _tmpDescription;
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      final List<Long> _tmpScheduledEvents;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfScheduledEvents);
      _tmpScheduledEvents = __converters.longListFromString(_tmp);
      final List<Link> _tmpLinks;
      final String _tmp_1;
      _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
      _tmpLinks = __converters.linkListFromString(_tmp_1);
      final boolean _tmpFavourite;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
      // Any non-zero favourite value counts as true.
      _tmpFavourite = _tmp_2 != 0;
      // Positional arguments must follow Interpret's constructor order: id, name, avatar,
      // description, scheduledEvents, links, favourite.
      _item = new Interpret(_tmpId,_tmpName,_tmpAvatar,_tmpDescription,_tmpScheduledEvents,_tmpLinks,_tmpFavourite);
      _result.add(_item);
    }
    return _result;
  }
}
