/*
 * Stores menu entries and serves them by menu id or by menu type as LiveData. Updates upsert the
 * new entries and then remove every entry that does not belong to the retained root.
 */
package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evlera.festee.data.entities.MenuReference

/**
 * Accessor to the menu entries
 */
@Dao
interface MenuDao {

    fun dropData(onDone: () -> Unit) {
        deleteAll()
        onDone()
    }

    @Query("SELECT * FROM menu_references where menuId = :id")
    fun getMenu(id: Long): LiveData<List<MenuReference>>

    @Query("DELETE FROM menu_references")
    fun deleteAll()

    /**
     * Only rows whose parent_root equals retainOnlyEvent are kept. Unlike the event rule, a row is
     * never kept for its own id.
     */
    @Query("DELETE FROM menu_references where id NOT IN (select id from menu_references where parent_root = :retainOnlyEvent)")
    fun deleteIrrelevant(retainOnlyEvent : Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<MenuReference>)

    @Query("SELECT * FROM menu_references where menuType = 0")
    fun getBottomMenu(): LiveData<List<MenuReference>>

    @Transaction
    fun updateReferences (items: List<MenuReference>, retainOnlyEvent: Long, onDone: () -> Unit) {
        // Inserting comes first, so any incoming item whose parent_root differs from
        // retainOnlyEvent is removed again by the next call.
        insertAll(items)
        deleteIrrelevant(retainOnlyEvent)
        onDone()
    }
}
