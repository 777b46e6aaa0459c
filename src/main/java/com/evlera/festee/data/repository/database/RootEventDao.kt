package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.festee.data.base.BaseDao
import com.evlera.festee.data.entities.RootEvent

import io.reactivex.Single

/**
 * Interface for objects that store only root events according to the Room persistence library
 *
 * @see RootEvent
 */
@Dao
interface RootEventDao: BaseDao<RootEvent> {

    /**
     * Transaction that begins with deletion of all root events (by calling [deleteAll]) and inserts
     * all provided objects. Calls on done when transaction is done.
     */
    @Transaction
    fun override(items: List<RootEvent>, onDone: () -> Unit) {
        // Every existing row goes before the insert, so an empty list leaves the table empty. If
        // insertAll throws, the delete is rolled back with it.
        deleteAll()
        insertAll(items)
        onDone()
    }

    /**
     * Transaction that inserts all [items] (by calling [insertAll]) and then removes all root events
     * marked as deleted from database (by calling [deleteDeleted]). Calls on done when transaction
     * is done.
     */
    @Transaction
    fun updateRecords(items: List<RootEvent>, onDone: () -> Unit) {
        // Unlike override, existing rows for other ids are kept. Items that arrive with deleted=1
        // are inserted and then removed by deleteDeleted.
        insertAll(items)
        deleteDeleted()
        onDone()
    }

    /**
     * Lists all items with [RootEvent.deleted] equal to 0
     */
    @Query("SELECT * FROM rootEvent WHERE deleted=0")
    fun listAllVisible(): LiveData<List<RootEvent>>

    /**
     * Lists all items for provided [id] (but usually this will list only one)
     */
    @Query("SELECT * FROM rootEvent WHERE id=:id")
    fun listSpecific(id: Long): LiveData<List<RootEvent>>

    /**
     * Lists all items for provided [id] (but usually this will list only one)
     */
    @Query("SELECT * FROM rootEvent WHERE id=:id")
    fun getSpecific(id: Long): Single<List<RootEvent>>

    /**
     * Deletes all root events from database
     */
    @Query("DELETE FROM rootEvent")
    fun deleteAll()

    /**
     * When updating data removing all root events that contains [RootEvent.deleted] equal to 1
     * (it's used when synchronising to mark root event as [RootEvent.deleted]).
     */
    @Query("DELETE FROM rootEvent WHERE deleted=1")
    fun deleteDeleted()
}
