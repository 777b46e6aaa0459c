/*
 * Implements MenuDao on a RoomDatabase for the menu_references table. Writes go through one INSERT
 * OR REPLACE adapter, and the two bulk deletes use reusable shared statements. Reads are returned
 * as LiveData that re-runs its query whenever menu_references is invalidated, and every read maps
 * rows through __readMenuReferences. updateReferences runs the interface's default logic inside
 * one transaction, so the DAO calls it makes commit or roll back together. dropData delegates to
 * the interface's default logic without opening a transaction.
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

import com.evlera.festee.data.entities.MenuReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuReference> __insertionAdapterOfMenuReference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevant;

  // Each statement object is built once here and reused for every call; none of them runs SQL
  // until a method acquires or inserts through it.
  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuReference = new EntityInsertionAdapter<MenuReference>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
        // failing, so inserting an id that is already stored updates that row.
        return "INSERT OR REPLACE INTO `menu_references` (`id`,`name`,`parent_root`,`position`,`deleted`,`image`,`actionType`,`actionData_content`,`actionData_id`,`menuId`,`menuType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuReference value) {
        // Placeholders are bound by position 1 to 11 in the INSERT's column order, so a column
        // added to or moved in the query has to be changed here as well.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The eventId property is stored in the parent_root column; deleteIrrelevant filters on
        // that column and __readMenuReferences reads it back into eventId.
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getPosition());
        final int _tmp;
        // SQLite has no boolean type, so deleted is stored as 1 or 0 and read back as nonzero
        // meaning true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionType());
        }
        final MenuReference.ActionData _tmpActionData = value.getActionData();
        // A null ActionData is written as NULL in both of its columns; on reading, two NULLs
        // produce a null ActionData again.
        if(_tmpActionData != null) {
          if (_tmpActionData.getContent() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpActionData.getContent());
          }
          if (_tmpActionData.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpActionData.getId());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        stmt.bindLong(10, value.getMenuId());
        stmt.bindLong(11, value.getMenuType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_references";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIrrelevant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows whose id belongs to a row with the given parent_root. With rows (id 1,
        // parent_root 5) and (id 2, parent_root 7) and an argument of 5, row 2 is deleted. If no
        // row has that parent_root, the subquery is empty, NOT IN is true for every row, and the
        // whole table is cleared.
        final String _query = "DELETE FROM menu_references where id NOT IN (select id from menu_references where parent_root = ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MenuReference> items) {
    // The whole list is inserted in one transaction, so if any item throws, no item from this call
    // is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuReference.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropData(final Function0<Unit> onDone) {
    // Unlike updateReferences, this path opens no transaction of its own.
    MenuDao.DefaultImpls.dropData(this, onDone);
  }

  @Override
  public void updateReferences(final List<MenuReference> items, final long retainOnlyEvent,
      final Function0<Unit> onDone) {
    // The DAO calls made inside the default implementation nest inside this transaction, so
    // nothing is committed until it ends after setTransactionSuccessful. An exception skips that
    // call, and endTransaction then rolls everything back.
    __db.beginTransaction();
    try {
      MenuDao.DefaultImpls.updateReferences(this, items, retainOnlyEvent, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while the shared one is in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it goes back to the
      // pool even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteIrrelevant(final long retainOnlyEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevant.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts; the same statement could otherwise
    // still hold the previous caller's value.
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
  public LiveData<List<MenuReference>> getMenu(final long id) {
    final String _sql = "SELECT * FROM menu_references where menuId = ?";
    // The query is acquired and bound once; every re-run of the LiveData reuses this bound
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData re-runs the callable each time menu_references is invalidated, and false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"menu_references"}, false, new Callable<List<MenuReference>>() {
      @Override
      public List<MenuReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readMenuReferences(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable itself is garbage-collected, because
        // every re-run needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MenuReference>> getBottomMenu() {
    // This selects every row with menuType 0, whatever its menuId.
    final String _sql = "SELECT * FROM menu_references where menuType = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"menu_references"}, false, new Callable<List<MenuReference>>() {
      @Override
      public List<MenuReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readMenuReferences(_cursor);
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
   * Maps menu_references rows, shared by both menu queries. actionData is null when both of its
   * columns are null.
   */
  private List<MenuReference> __readMenuReferences(final Cursor _cursor) {
    // Columns are looked up by name, so SELECT * column order does not matter, but a missing
    // column throws before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_root");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
    final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menuType");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "actionData_content");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionData_id");
    // The list is presized to the cursor's row count, so adding rows never grows it.
    final List<MenuReference> _result = new ArrayList<MenuReference>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final MenuReference _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final long _tmpEventId;
      _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
      final int _tmpPosition;
      _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
      final boolean _tmpDeleted;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfDeleted);
      _tmpDeleted = _tmp != 0;
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      final String _tmpActionType;
      _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
      final long _tmpMenuId;
      _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
      final int _tmpMenuType;
      _tmpMenuType = _cursor.getInt(_cursorIndexOfMenuType);
      final MenuReference.ActionData _tmpActionData;
      // Only when both actionData columns are NULL is ActionData null. A row with content "x" and
      // a NULL actionData_id yields ActionData("x", null). An ActionData written with both fields
      // null therefore comes back as null.
      if (! (_cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfId_1))) {
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Long _tmpId_1;
        // The NULL check is needed because getLong returns 0 for NULL, which would turn a missing
        // id into 0.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
        }
        _tmpActionData = new MenuReference.ActionData(_tmpContent,_tmpId_1);
      }  else  {
        _tmpActionData = null;
      }
      _item = new MenuReference(_tmpId,_tmpName,_tmpEventId,_tmpPosition,_tmpDeleted,_tmpImage,_tmpActionType,_tmpActionData,_tmpMenuId,_tmpMenuType);
      _result.add(_item);
    }
    return _result;
  }
}
