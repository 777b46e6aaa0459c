/*
 * Stores news items and their read marks, and reads them back through news_view. Updates upsert
 * the items, then remove the ones flagged as deleted.
 */
package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evlera.festee.data.entities.NewsReference
import com.evlera.festee.data.entities.ReadNews
import com.evlera.festee.data.views.News
import io.reactivex.Single

@Dao
interface NewsDao {

    /**
     * Unread items come first, and within each group the higher ids come first. For example,
     * unread 3, unread 7 and read 9 come out as 7, 3, 9.
     */
    @Query("SELECT * FROM news_view WHERE NOT isDeleted ORDER BY isRead, id DESC")
    fun getSortedNews() : LiveData<List<News>>

    @Query("SELECT * FROM news_view")
    fun getNews() : Single<List<News>>

    @Query("SELECT * FROM news_view WHERE id = :id")
    fun getSpecific(id: Long) : LiveData<List<News>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<NewsReference>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReadMarks(items: List<ReadNews>)

    @Query("DELETE FROM news WHERE news_deleted = 1")
    fun deleteDeleted()

    /**
     * Each id becomes a ReadNews marked true, and REPLACE overwrites any earlier mark. This runs
     * without a transaction, and an empty list writes nothing but still calls onDone.
     */
    fun setRead(ids: List<Long>, onDone: () -> Unit) {
        insertReadMarks(ids.map {
            ReadNews(it, true)
        })
        onDone()
    }

    @Transaction
    fun updateNews(items: List<NewsReference>, onDone: () -> Unit) {
        insertAll(items)
        deleteDeleted()
        onDone()
    }

}
