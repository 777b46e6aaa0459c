/*
 * Caches interpret references for one retained event and exposes them through the interprets view.
 * It also stores favourite flags for interprets. Batch updates follow a fixed order inside one
 * transaction: prune, insert through the inherited insertAll, then drop the rows flagged for
 * deletion.
 */
package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evlera.festee.data.base.BaseDao
import com.evlera.festee.data.entities.FavouriteInterpret
import com.evlera.festee.data.entities.InterpretReference
import com.evlera.festee.data.views.Interpret

@Dao
interface InterpretDao: BaseDao<InterpretReference> {
    fun dropData(onDone: () -> Unit) {
        deleteAllReferences()
        onDone()
    }

    @Query("SELECT * FROM interpret_references WHERE id = :id")
    fun listInterpretReferences(id: Long) : LiveData<List<InterpretReference>>

    //Base Queries (tempo)
    @Query("SELECT * FROM interprets")
    fun listAllInterprets() : LiveData<List<Interpret>>

    /**
     * Only favourite rows; listAllInterprets returns all of them.
     */
    @Query("SELECT * FROM interprets WHERE favourite = 1")
    fun listFavouriteInterprets() : LiveData<List<Interpret>>

    @Query("SELECT * FROM interprets WHERE id = :id")
    fun listInterprets(id: Long) : LiveData<List<Interpret>>

    /**
     * Uses the same retention rule as the event references: rows whose parent is retainOnlyEvent,
     * plus the row whose own id is retainOnlyEvent with parent 0, survive.
     */
    @Query("DELETE FROM interpret_references where id NOT IN (select id from interpret_references where parent_event_id = :retainOnlyEvent OR (parent_event_id = 0 and id = :retainOnlyEvent))")
    fun deleteIrrelevantReferences(retainOnlyEvent : Long)

    @Query("DELETE FROM interpret_references WHERE markedForDeletion = 1")
    fun deleteDeletedReferences()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavourite(item: FavouriteInterpret)

    @Query("DELETE FROM interpret_references")
    fun deleteAllReferences()

    @Transaction
    fun updateReferences (items: List<InterpretReference>, retainOnlyEvent: Long, onDone: () -> Unit) {
        deleteIrrelevantReferences(retainOnlyEvent)
        insertAll(items)
        // This runs after the insert, so incoming rows flagged markedForDeletion overwrite the
        // stored copies first and are then removed.
        deleteDeletedReferences()
        onDone()
    }

    fun setInterpretFavourite(id: Long, favourite: Boolean) {
        addFavourite(
            FavouriteInterpret(id, favourite)
        )
    }
}
