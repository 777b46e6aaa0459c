/*
 * Declares the logged-in user state and auth token, login as a Flowable of Resource updates,
 * logout as a Completable, and a hook for unauthorized actions.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import com.evlera.festee.data.entities.User
import com.evlera.festee.data.utils.Resource
import io.reactivex.Completable
import io.reactivex.Flowable

interface UserRepository {
    val loggedUser: LiveData<Resource<User?>>
    val authToken: String
    fun login(email: String, password: String): Flowable<Resource<User>>
    fun logout(): Completable
    fun hasUserEverBeenLogged(): Boolean
    fun unauthorizedActionOccurred()
}
