package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.festee.data.base.BaseDao
import com.evlera.festee.data.entities.User

/**
 * Interface for objects that store entities related to user (user object) according to the Room
 * persistence library
 *
 * @see User
 */
@Dao
interface UserDao: BaseDao<User> {

    /**
     * Transactional operation - deletes all user objects and inserts provided one.
     */
    @Transaction
    fun saveUser(user: User) {
        // The table is cleared first, so it holds at most one user afterwards. If the insert
        // fails, the delete is rolled back and the previous user stays.
        deleteAll()
        insert(user)
    }

    /**
     * Select listing for [User] objects table
     */
    @Query("SELECT * FROM user")
    fun listAll(): LiveData<List<User>>

    /**
     * Delete all [User] objects in table
     */
    @Query("DELETE FROM user")
    fun deleteAll()
}
