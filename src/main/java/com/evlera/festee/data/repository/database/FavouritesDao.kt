/*
 * Keeps local favourite flags for events and stalls in their own tables. A flag is set by
 * upserting a row keyed by id, and turning a favourite off writes false rather than deleting the
 * row.
 */
package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evlera.festee.data.entities.FavouriteEvent
import com.evlera.festee.data.entities.FavouriteStall

/**
 * Favourites handling WITHOUT backend connection
 */
@Dao
interface FavouritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavourite(event: FavouriteEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavourite(stall: FavouriteStall)

    @Query("SELECT * FROM FavouriteEvent")
    fun observeFavourites() : LiveData<List<FavouriteEvent>>

    @Query("DELETE FROM FavouriteEvent")
    fun deleteAllEvents()

    @Query("DELETE FROM FavouriteStall")
    fun deleteAllStalls()

    /**
     * Both tables are emptied together, so either both deletions persist or neither does.
     */
    @Transaction
    fun purgeFavourites() {
        deleteAllEvents()
        deleteAllStalls()
    }

    /**
     * Calling this again for the same id overwrites the earlier flag through REPLACE.
     */
    fun setEventFavourite(id: Long, favourite: Boolean) {
        addFavourite(
            FavouriteEvent(id, favourite)
        )
    }

    fun setStallFavourite(id: Long, favourite: Boolean) {
        addFavourite(
            FavouriteStall(id, favourite)
        )
    }
}
