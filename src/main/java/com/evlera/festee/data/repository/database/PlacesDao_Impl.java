/*
 * Stores and reads an event's place data across three SQLite tables through Room: PlaceType,
 * placeRef and loc. Writes go through insertion adapters that replace conflicting rows and through
 * reusable delete statements. Those statements clear a whole table, the rows flagged deleted, or
 * the rows of every event except the one to keep, and each write runs in its own transaction on
 * the shared database. The update and drop methods run the interface's default bodies inside one
 * outer transaction. Reads return LiveData that re-runs its query whenever a listed table changes,
 * and list and link columns are decoded by the same Converters instance that encodes them.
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

import com.evlera.festee.data.entities.Link;
import com.evlera.festee.data.entities.Location;
import com.evlera.festee.data.entities.PlaceReference;
import com.evlera.festee.data.entities.PlaceType;
import com.evlera.festee.data.views.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlacesDao_Impl implements PlacesDao {
  // Single database handle behind every transaction, compiled statement and invalidation-tracked
  // query in this class.
  private final RoomDatabase __db;

  // Each insertion adapter compiles its INSERT once and rebinds it for every item, so a batch
  // costs one statement compile.
  private final EntityInsertionAdapter<PlaceType> __insertionAdapterOfPlaceType;

  private final EntityInsertionAdapter<PlaceReference> __insertionAdapterOfPlaceReference;

  // Flattens list-valued fields into one text column on write and turns them back into lists on
  // read. Reads and writes use this one instance, so the two directions must stay inverse for a
  // row to round-trip unchanged.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Each SharedSQLiteStatement holds one compiled DELETE, taken with acquire() and handed back
  // with release() on every call so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevantPlaceTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedPlaceTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevantPlaceReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedPlaceReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevantLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlaceReferences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlaceTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocations;

  public PlacesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceType = new EntityInsertionAdapter<PlaceType>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE drops any existing row that conflicts on a unique or primary key
        // constraint and writes the new one, so re-inserting fetched data overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `PlaceType` (`id`,`eventId`,`name`,`visible`,`deleted`,`image`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceType value) {
        // Placeholder positions 1 to 6 must follow the column order in createQuery; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        // A null name is bound as SQL NULL with bindNull, because Android's bindString rejects a
        // null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // delete statements below test for exactly deleted=1.
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
      }
    };
    this.__insertionAdapterOfPlaceReference = new EntityInsertionAdapter<PlaceReference>(__db) {
      @Override
      public String createQuery() {
        // The placeRef row has 11 columns, three of which (locationIds, typeIds, links) hold lists
        // encoded to text.
        return "INSERT OR REPLACE INTO `placeRef` (`id`,`eventId`,`name`,`priority`,`visible`,`deleted`,`image`,`locationIds`,`typeIds`,`links`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceReference value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPriority());
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        final String _tmp_2;
        // The converter may return null, which is then bound as NULL; the read paths pass that
        // same column value back through longListFromString.
        _tmp_2 = __converters.stringFromLongList(value.getLocationIds());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.stringFromLongList(value.getTypeIds());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        // Links use their own converter pair: stringFromLinkList here and linkListFromString on
        // every read of this column.
        _tmp_4 = __converters.stringFromLinkList(value.getLinks());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // Location rows carry no visibility flag, only the deleted flag at position 4.
        return "INSERT OR REPLACE INTO `loc` (`id`,`eventId`,`name`,`deleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteIrrelevantPlaceTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows of one event: with 7 bound, rows whose eventId is 3 or 9 are removed
        // and rows with eventId 7 stay.
        final String _query = "DELETE FROM PlaceType WHERE eventId <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedPlaceTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Purges the rows marked deleted=1; rows with deleted=0 are kept.
        final String _query = "DELETE FROM PlaceType WHERE deleted=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIrrelevantPlaceReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM placeRef WHERE eventId <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedPlaceReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM placeRef WHERE deleted=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIrrelevantLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loc WHERE eventId <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loc WHERE deleted=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPlaceReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every placeRef row goes, whatever its event.
        final String _query = "DELETE FROM placeRef";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPlaceTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlaceType";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loc";
        return _query;
      }
    };
  }

  @Override
  public void insertAllPlaceTypes(final List<PlaceType> items) {
    // Fails at once if this blocking call is made while the thread is inside one of Room's
    // suspending transactions.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every item lands or, if any bind or
    // insert throws, none of them do.
    __db.beginTransaction();
    try {
      // Binds and executes the compiled INSERT once per element of the list; an empty list runs no
      // statement and commits an empty transaction.
      __insertionAdapterOfPlaceType.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; an exception before
      // it leads to a rollback here.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPlaceReferences(final List<PlaceReference> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaceReference.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllLocations(final List<Location> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropData(final Function0<Unit> onDone) {
    // The steps of dropData live in the interface's default body. Wrapping that body in one
    // transaction makes all of its database work commit together or roll back together, and if it
    // throws the success mark is never set.
    __db.beginTransaction();
    try {
      PlacesDao.DefaultImpls.dropData(this, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlaceTypes(final List<PlaceType> items, final long retainOnlyEvent,
      final Function0<Unit> onDone) {
    // Runs the default updatePlaceTypes body with its items, event id and callback as one
    // transaction, so partial updates are not committed if that body throws.
    __db.beginTransaction();
    try {
      PlacesDao.DefaultImpls.updatePlaceTypes(this, items, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlaceReferenceRecords(final List<PlaceReference> items,
      final long retainOnlyEvent, final Function0<Unit> onDone) {
    __db.beginTransaction();
    try {
      // Same wrapping as updatePlaceTypes, applied to the placeRef records.
      PlacesDao.DefaultImpls.updatePlaceReferenceRecords(this, items, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocations(final List<Location> items, final long retainOnlyEvent,
      final Function0<Unit> onDone) {
    __db.beginTransaction();
    try {
      // Same wrapping as updatePlaceTypes, applied to the loc records.
      PlacesDao.DefaultImpls.updateLocations(this, items, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIrrelevantPlaceTypes(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    // The event id is bound before the transaction opens. The statement is released only in the
    // finally block, after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevantPlaceTypes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but that count is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Without this release the shared statement could not be reused by a later call.
      __preparedStmtOfDeleteIrrelevantPlaceTypes.release(_stmt);
    }
  }

  @Override
  public void deleteDeletedPlaceTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedPlaceTypes.acquire();
    __db.beginTransaction();
    try {
      // No argument to bind, so the statement runs as compiled.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedPlaceTypes.release(_stmt);
    }
  }

  @Override
  public void deleteIrrelevantPlaceReferences(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevantPlaceReferences.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIrrelevantPlaceReferences.release(_stmt);
    }
  }

  @Override
  public void deleteDeletedPlaceReferences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedPlaceReferences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedPlaceReferences.release(_stmt);
    }
  }

  @Override
  public void deleteIrrelevantLocations(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevantLocations.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, retainOnlyEvent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIrrelevantLocations.release(_stmt);
    }
  }

  @Override
  public void deleteDeletedLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedLocations.release(_stmt);
    }
  }

  @Override
  public void deleteAllPlaceReferences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlaceReferences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlaceReferences.release(_stmt);
    }
  }

  @Override
  public void deleteAllPlaceTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlaceTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlaceTypes.release(_stmt);
    }
  }

  @Override
  public void deleteAllLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocations.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Place>> listAllVisible() {
    // Despite the method name there is no WHERE clause, so every placeRef row is returned together
    // with its visible column. favourite is computed per row from FavouriteStall: 1 when a row
    // with favourite = 1 has the same id, otherwise 0.
    final String _sql = "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite FROM placeRef";
    // Zero bind arguments; this pooled query object is kept for the life of the returned LiveData
    // and not released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both placeRef and FavouriteStall are observed, so toggling a favourite re-runs the query
    // even though no place row changed. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"placeRef","FavouriteStall"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // Each run opens a fresh cursor without copying it and without a cancellation signal, and
        // the finally block closes it after mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping is shared with the other two Place queries, which select the same nine
          // columns.
          return __readPlaces(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query can be re-run many times for as long as the LiveData lives, so the pooled
      // statement goes back only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Place>> listVisiblePlaces(final long id) {
    // Same column list as listAllVisible, narrowed to rows whose placeRef.id equals the bound id,
    // so the list holds only those matching rows.
    final String _sql = "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite FROM placeRef WHERE placeRef.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"placeRef","FavouriteStall"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readPlaces(_cursor);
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
  public LiveData<List<Place>> listAllVisibleFavourites() {
    // The outer WHERE repeats the favourite subquery, so every returned row has favourite 1 and
    // maps to Place.favourite true.
    final String _sql = "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite FROM placeRef WHERE placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"placeRef","FavouriteStall"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readPlaces(_cursor);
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
  public LiveData<List<Location>> listAllLocations() {
    // Rows are returned in ascending id order; the other queries in this class set no order.
    final String _sql = "SELECT * FROM loc ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only loc is observed, so changes to placeRef or PlaceType do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"loc"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and a missing column throws instead
          // of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Presizing with the row count avoids growing the list; an empty table yields an empty
          // list, not null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero stored value reads as true, so 1 maps to true and 0 to false.
            _tmpDeleted = _tmp != 0;
            _item = new Location(_tmpId,_tmpEventId,_tmpName,_tmpDeleted);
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
  public LiveData<List<PlaceReference>> listAllReferences() {
    // Rows flagged deleted=1 are left out, so soft-deleted references disappear from this LiveData
    // before deleteDeletedPlaceReferences purges them.
    final String _sql = "SELECT * FROM placeRef WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"placeRef"}, false, new Callable<List<PlaceReference>>() {
      @Override
      public List<PlaceReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIds");
          final int _cursorIndexOfTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIds");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<PlaceReference> _result = new ArrayList<PlaceReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaceReference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final List<Long> _tmpLocationIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocationIds);
            // Decodes the text written by stringFromLongList back into a list; a NULL column
            // passes null to the converter.
            _tmpLocationIds = __converters.longListFromString(_tmp_2);
            final List<Long> _tmpTypeIds;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTypeIds);
            _tmpTypeIds = __converters.longListFromString(_tmp_3);
            final List<Link> _tmpLinks;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLinks);
            _tmpLinks = __converters.linkListFromString(_tmp_4);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new PlaceReference(_tmpId,_tmpEventId,_tmpName,_tmpPriority,_tmpVisible,_tmpDeleted,_tmpImage,_tmpLocationIds,_tmpTypeIds,_tmpLinks,_tmpDescription);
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
   * Maps the Place rows that the three place queries select from placeRef.
   */
  private List<Place> __readPlaces(final Cursor _cursor) {
    // Reads the nine columns selected by the three Place queries; a query with a different select
    // list would throw here on a missing name.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIds");
    final int _cursorIndexOfTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIds");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
    final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
    // favourite is a computed column from the IN subquery, not a stored one, so it can come back
    // NULL and is read as a nullable Boolean.
    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
    final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Place _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      final List<Long> _tmpLocationIds;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfLocationIds);
      _tmpLocationIds = __converters.longListFromString(_tmp);
      final List<Long> _tmpTypeIds;
      final String _tmp_1;
      _tmp_1 = _cursor.getString(_cursorIndexOfTypeIds);
      _tmpTypeIds = __converters.longListFromString(_tmp_1);
      final String _tmpDescription;
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      final boolean _tmpVisible;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
      _tmpVisible = _tmp_2 != 0;
      final List<Link> _tmpLinks;
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfLinks);
      _tmpLinks = __converters.linkListFromString(_tmp_3);
      final Boolean _tmpFavourite;
      final Integer _tmp_4;
      // A NULL favourite is kept as null rather than turned into false, so callers can tell "no
      // answer" apart from "not a favourite".
      if (_cursor.isNull(_cursorIndexOfFavourite)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavourite);
      }
      // Example: when place 5 has a FavouriteStall row with favourite = 1, the column is 1 and
      // maps to true; otherwise it is 0 and maps to false.
      _tmpFavourite = _tmp_4 == null ? null : _tmp_4 != 0;
      _item = new Place(_tmpId,_tmpName,_tmpImage,_tmpLocationIds,_tmpTypeIds,_tmpDescription,_tmpVisible,_tmpLinks,_tmpFavourite);
      _result.add(_item);
    }
    return _result;
  }
}
