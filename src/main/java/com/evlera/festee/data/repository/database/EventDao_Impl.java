/*
 * Stores and reads a festival's event references and sessions in Room. Writes either insert with
 * INSERT OR REPLACE or delete rows by id, by the markedForDeletion flag, all at once, or outside
 * one retained root event; each of these runs in its own transaction. dropData and
 * updateReferences run the interface's default bodies inside one outer transaction, so whatever
 * those bodies write through this DAO commits or rolls back as a whole. Reads return LiveData that
 * Room's invalidation tracker refreshes when events_view, event_references or sessions change.
 */
package com.evlera.festee.data.repository.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlera.festee.data.entities.EventReference;
import com.evlera.festee.data.entities.Session;
import com.evlera.festee.data.views.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every statement and transaction of this DAO goes through this database, and the LiveData
  // queries also take its invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventReference> __insertionAdapterOfEventReference;

  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  private final EntityDeletionOrUpdateAdapter<Session> __deletionAdapterOfSession;

  // The five shared statements are compiled once and reused. Each use acquires one and must
  // release it; otherwise the next use has to compile a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedReference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedSessions;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps an EventReference to the six event_references columns in the order of createQuery. A
    // row whose id is already stored is overwritten as a whole, so every column comes from the new
    // value.
    this.__insertionAdapterOfEventReference = new EntityInsertionAdapter<EventReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `event_references` (`id`,`parent_event_id`,`name`,`visible`,`markedForDeletion`,`description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventReference value) {
        stmt.bindLong(1, value.getId());
        // The reference's event id is stored as parent_event_id, the column deleteIrrelevant
        // filters on.
        stmt.bindLong(2, value.getEventId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers below treat any non-zero value as true.
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        // The deleted flag lands in markedForDeletion, which deleteDeletedReference matches
        // against 1.
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    // Sessions are written the same way, replacing a stored session with the same id; timeStart
    // and timeEnd are plain longs.
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sessions` (`id`,`parentId`,`timeStart`,`timeEnd`,`locationId`,`markedForDeletion`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindLong(3, value.getTimeStart());
        stmt.bindLong(4, value.getTimeEnd());
        // A missing location is stored as NULL, not as 0, and listAllSessions reads it back as
        // null.
        if (value.getLocationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocationId());
        }
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Deletion matches the id alone. The other fields of the passed sessions are ignored, and a
    // session that is not stored deletes nothing.
    this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sessions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteIrrelevant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the retained root event itself (parent_event_id 0 and its own id) and every
        // reference whose parent is that event. With retainOnlyEvent 5, rows (id 5, parent 0) and
        // (id 9, parent 5) stay, while (id 3, parent 0) and (id 7, parent 3) are deleted.
        final String _query = "DELETE FROM event_references where id NOT IN (select id from event_references where parent_event_id = ? OR (parent_event_id = 0 and id = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties event_references only; sessions are left to deleteAllSessions.
        final String _query = "DELETE FROM event_references";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedReference = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_references WHERE markedForDeletion = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sessions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sessions WHERE markedForDeletion = 1";
        return _query;
      }
    };
  }

  // The whole list goes in within one transaction, so an exception on any row also rolls back the
  // rows written before it.
  @Override
  public void insertAllEventReferences(final List<EventReference> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventReference.insert(items);
      // Marking success must come before endTransaction. When insert throws, this line is skipped
      // and endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllSessions(final List<Session> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessions(final List<Session> sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each session in the list runs the id-only DELETE, and all of them commit together or not
      // at all.
      __deletionAdapterOfSession.handleMultiple(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropData(final Function0<Unit> onDone) {
    // onDone is passed unchanged to the interface's default body, which runs inside this
    // transaction. The transaction commits only if that body returns without throwing.
    __db.beginTransaction();
    try {
      EventDao.DefaultImpls.dropData(this, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReferences(final List<EventReference> events, final List<Session> sessions,
      final long retainOnlyEvent, final Function0<Unit> onDone) {
    // Uses the same wrapping as dropData. The event references, sessions and retained event id go
    // to the default body, and any writes it makes through this DAO become one atomic change.
    __db.beginTransaction();
    try {
      EventDao.DefaultImpls.updateReferences(this, events, sessions, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIrrelevant(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released only after it
    // ends, in finally, so a failed delete still frees it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevant.acquire();
    int _argIndex = 1;
    // Both placeholders take the same id: the first matches children of the retained event, the
    // second matches the event's own row.
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIrrelevant.release(_stmt);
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
  public void deleteDeletedReference() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedReference.acquire();
    __db.beginTransaction();
    try {
      // Removes only references stored with the deleted flag set; unflagged rows stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedReference.release(_stmt);
    }
  }

  @Override
  public void deleteAllSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSessions.release(_stmt);
    }
  }

  @Override
  public void deleteDeletedSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedSessions.acquire();
    __db.beginTransaction();
    try {
      // Works like deleteDeletedReference, for sessions flagged in markedForDeletion.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedSessions.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Event>> listAllEvents() {
    final String _sql = "SELECT * FROM events_view";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches events_view. While it is active, Room re-runs the callable on its own
    // executor after each invalidation, so observers receive a freshly read list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"events_view"}, false, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as this callable and goes back to Room's query pool only
      // when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Event>> listAllEventsInRange(final long from, final long to) {
    // Selects events that overlap the window rather than lie inside it. The first placeholder
    // takes to and the second takes from. With from 100 and to 200, an event from 150 to 250
    // matches and one from 50 to 120 matches. One starting at 200 or ending at 100 does not match,
    // since both comparisons are strict.
    final String _sql = "SELECT * FROM events_view where event_start_time_ms < ? AND event_end_time_ms > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, to);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    return __db.getInvalidationTracker().createLiveData(new String[]{"events_view"}, false, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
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
  public LiveData<List<Event>> listFavouriteEventsInRange(final long from, final long to) {
    // Uses the same window as listAllEventsInRange, narrowed to rows whose favourite column is 1.
    final String _sql = "SELECT * FROM events_view where event_start_time_ms < ? AND event_end_time_ms > ? AND favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, to);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    return __db.getInvalidationTracker().createLiveData(new String[]{"events_view"}, false, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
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
  public LiveData<List<EventReference>> listAllReferences() {
    // The query is unfiltered, so references marked for deletion are returned too until
    // deleteDeletedReference removes them.
    final String _sql = "SELECT * FROM event_references";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_references"}, false, new Callable<List<EventReference>>() {
      @Override
      public List<EventReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_event_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is sized from the row count up front; an empty table gives an empty list,
          // never null.
          final List<EventReference> _result = new ArrayList<EventReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventReference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // The deleted field of each reference comes from markedForDeletion, the same column
            // the flag was written to.
            _item = new EventReference(_tmpId,_tmpEventId,_tmpName,_tmpVisible,_tmpDeleted,_tmpDescription);
            _result.add(_item);
          }
          return _result;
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
  public LiveData<List<Event>> listSpecificEvent(final long id) {
    // Returns a list rather than a single nullable event; the list is empty when the view holds no
    // row with this id.
    final String _sql = "SELECT * FROM events_view where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"events_view"}, false, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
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
  public LiveData<List<Session>> listAllSessions() {
    final String _sql = "SELECT * FROM sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the sessions table, so session writes refresh this LiveData; listAllReferences
    // watches only event_references.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sessions"}, false, new Callable<List<Session>>() {
      @Override
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
          final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markedForDeletion");
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Session _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final long _tmpTimeStart;
            _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
            final long _tmpTimeEnd;
            _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
            final Long _tmpLocationId;
            // getLong can't tell NULL from 0, so isNull is checked first to keep a missing
            // location as null.
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new Session(_tmpId,_tmpParentId,_tmpTimeStart,_tmpTimeEnd,_tmpLocationId,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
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
   * Maps the events_view rows of every Event query; the view names the session times
   * event_start_time_ms and event_end_time_ms.
   */
  private List<Event> __readEvents(final Cursor _cursor) {
    // Column indexes are looked up once by name before the loop; a missing column throws instead
    // of reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
    final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "event_start_time_ms");
    final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "event_end_time_ms");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Event _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final long _tmpSessionId;
      _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final boolean _tmpFavourite;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfFavourite);
      // favourite is read as an int, and any non-zero value counts as true.
      _tmpFavourite = _tmp != 0;
      final long _tmpTimeStart;
      _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
      final long _tmpTimeEnd;
      _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
      final String _tmpDescription;
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      final Long _tmpLocationId;
      if (_cursor.isNull(_cursorIndexOfLocationId)) {
        _tmpLocationId = null;
      } else {
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
      }
      // Arguments are positional, so they must follow Event's constructor order: id, sessionId,
      // name, favourite, start, end, description, locationId.
      _item = new Event(_tmpId,_tmpSessionId,_tmpName,_tmpFavourite,_tmpTimeStart,_tmpTimeEnd,_tmpDescription,_tmpLocationId);
      _result.add(_item);
    }
    return _result;
  }
}
