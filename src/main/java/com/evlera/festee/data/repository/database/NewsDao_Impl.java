/*
 * Implements NewsDao on a RoomDatabase. News items are written to the news table and read marks to
 * a separate ReadNews table, each with its own INSERT OR REPLACE adapter. All reads go through
 * news_view, which exposes the isRead and isDeleted columns the queries use, and every read maps
 * rows through __readNews. The LiveData reads are registered on news_view, while getNews returns a
 * Single that runs its query once for each subscription. updateNews wraps the interface's default
 * logic in one transaction, but setRead does not.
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

import com.evlera.festee.data.entities.NewsReference;
import com.evlera.festee.data.entities.ReadNews;
import com.evlera.festee.data.views.News;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsReference> __insertionAdapterOfNewsReference;

  private final EntityInsertionAdapter<ReadNews> __insertionAdapterOfReadNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsReference = new EntityInsertionAdapter<NewsReference>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the stored news row on a conflict, so re-inserting an id replaces
        // its image, text, time and deleted flag.
        return "INSERT OR REPLACE INTO `news` (`id`,`image`,`name`,`text`,`displayTime`,`news_deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsReference value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        stmt.bindLong(5, value.getDisplayTime());
        final int _tmp;
        // The deleted flag is stored in news_deleted as 1 or 0, and deleteDeleted removes exactly
        // the rows holding 1.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfReadNews = new EntityInsertionAdapter<ReadNews>(__db) {
      @Override
      public String createQuery() {
        // Re-inserting a mark for the same id replaces the earlier one, so the last read value
        // written for an id wins.
        return "INSERT OR REPLACE INTO `ReadNews` (`id`,`read`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadNews value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news WHERE news_deleted = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<NewsReference> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsReference.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReadMarks(final List<ReadNews> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadNews.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setRead(final List<Long> ids, final Function0<Unit> onDone) {
    // No transaction is opened here, unlike updateNews.
    NewsDao.DefaultImpls.setRead(this, ids, onDone);
  }

  @Override
  public void updateNews(final List<NewsReference> items, final Function0<Unit> onDone) {
    // The DAO calls made by the default implementation nest inside this transaction, and an
    // exception before setTransactionSuccessful rolls all of them back.
    __db.beginTransaction();
    try {
      NewsDao.DefaultImpls.updateNews(this, items, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is acquired before the transaction and released in finally after
    // it, so it is returned even if the delete fails.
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
  public LiveData<List<News>> getSortedNews() {
    // Deleted items are dropped, then rows are ordered unread (isRead 0) before read, with the
    // highest id first in each group. Ids 3 (read), 4 and 5 (unread) come out as 5, 4, 3.
    final String _sql = "SELECT * FROM news_view WHERE NOT isDeleted ORDER BY isRead, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData is registered on news_view rather than on the news table, and false means the
    // query is not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_view"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNews(_cursor);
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
  public Single<List<News>> getNews() {
    // Unlike getSortedNews, this neither filters nor sorts, so deleted items are included. Each
    // subscription runs the query again on the same statement.
    final String _sql = "SELECT * FROM news_view";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // room-rxjava2's RxRoom.createSingle is not on the class path; for a List result it does no
    // more than Single.fromCallable.
    return Single.fromCallable(new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNews(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to the pool only when the callable is garbage-collected, because
        // every subscription reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<News>> getSpecific(final long id) {
    // A list is returned even though the query filters by id, and it is empty when no row has that
    // id.
    final String _sql = "SELECT * FROM news_view WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_view"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNews(_cursor);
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
   * Maps news_view rows, shared by the News queries; the view names the read flag isRead.
   */
  private List<News> __readNews(final Cursor _cursor) {
    // Columns are resolved by name, and a missing one throws. The view's isDeleted column is not
    // mapped, so News carries no deleted flag.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final List<News> _result = new ArrayList<News>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final News _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpText;
      _tmpText = _cursor.getString(_cursorIndexOfText);
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      final long _tmpDisplayTime;
      _tmpDisplayTime = _cursor.getLong(_cursorIndexOfDisplayTime);
      final boolean _tmpRead;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfRead);
      // A nonzero isRead becomes true, so both NULL (read as 0) and 0 map to unread.
      _tmpRead = _tmp != 0;
      _item = new News(_tmpId,_tmpName,_tmpText,_tmpImage,_tmpDisplayTime,_tmpRead);
      _result.add(_item);
    }
    return _result;
  }
}
