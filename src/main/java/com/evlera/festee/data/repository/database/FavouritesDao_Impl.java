/*
 * Stores favourite flags for events and stalls in a Room database and carries out the
 * FavouritesDao operations. Insert adapters write rows with INSERT OR REPLACE, and shared
 * statements empty each table. The purge and set-favourite methods call the interface's default
 * bodies through FavouritesDao.DefaultImpls, wrapped in one transaction, so whatever those bodies
 * do to this DAO commits or rolls back as a unit. Reads come back as LiveData that re-queries
 * FavouriteEvent each time the invalidation tracker reports that table changed.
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

import com.evlera.festee.data.entities.FavouriteEvent;
import com.evlera.festee.data.entities.FavouriteStall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouritesDao_Impl implements FavouritesDao {
  // Shared by every adapter and statement below; all writes run inside its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteEvent> __insertionAdapterOfFavouriteEvent;

  private final EntityInsertionAdapter<FavouriteStall> __insertionAdapterOfFavouriteStall;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStalls;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteEvent = new EntityInsertionAdapter<FavouriteEvent>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the existing row is replaced instead of the insert failing, so adding
        // the same id twice keeps the latest flag.
        return "INSERT OR REPLACE INTO `FavouriteEvent` (`id`,`favourite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteEvent value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; observeFavourites reads any
        // nonzero value back as true.
        _tmp = value.getFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfFavouriteStall = new EntityInsertionAdapter<FavouriteStall>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavouriteStall` (`id`,`favourite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteStall value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStalls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteStall";
        return _query;
      }
    };
  }

  @Override
  public void addFavourite(final FavouriteEvent event) {
    // Guards against making this blocking write from inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteEvent.insert(event);
      // Without this mark, endTransaction in the finally block rolls back, so an insert that
      // throws leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addFavourite(final FavouriteStall stall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteStall.insert(stall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void purgeFavourites() {
    __db.beginTransaction();
    try {
      // The default body runs against this DAO, so its own transactional calls nest inside this
      // one, and nothing is committed until this outer transaction ends successfully.
      FavouritesDao.DefaultImpls.purgeFavourites(this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEventFavourite(final long id, final boolean favourite) {
    __db.beginTransaction();
    try {
      // Same wrapping as purgeFavourites: the default body's reads and writes for this id commit
      // together or not at all.
      FavouritesDao.DefaultImpls.setEventFavourite(this, id, favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setStallFavourite(final long id, final boolean favourite) {
    __db.beginTransaction();
    try {
      FavouritesDao.DefaultImpls.setStallFavourite(this, id, favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from a shared pool and is released only after endTransaction, in the
    // finally block, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAllStalls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStalls.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStalls.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavouriteEvent>> observeFavourites() {
    final String _sql = "SELECT * FROM FavouriteEvent";
    // No bind arguments are needed because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to FavouriteEvent re-run the callable, so writes to FavouriteStall never
    // trigger it; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavouriteEvent"}, false, new Callable<List<FavouriteEvent>>() {
      @Override
      public List<FavouriteEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both indices are looked up once per run, and a missing column throws instead of being
          // read from a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<FavouriteEvent> _result = new ArrayList<FavouriteEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavouriteEvent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp != 0;
            _item = new FavouriteEvent(_tmpId,_tmpFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every re-run, so it goes back to its pool only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
