package com.evlera.festee.data.base

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Inserts shared by the DAOs; a row whose id is already stored replaces the stored one.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<T>)
}
