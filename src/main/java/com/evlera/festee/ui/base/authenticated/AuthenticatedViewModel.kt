package com.evlera.festee.ui.base.authenticated

import androidx.lifecycle.LiveData

import com.evlera.festee.data.entities.User
import com.evlera.festee.data.repository.UserRepository
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.ui.base.BaseViewModel

/**
 * VM to be extended by fragment/activity which should only be accessible by logged-in user.
 *
 * Makes the currently logged user available throughout children fragments if they need it by
 * observing [loggedUser].
 */
abstract class AuthenticatedViewModel(
    userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Holds a bound reference, so every hasUserEverBeenLogged call asks the repository again
     * instead of caching one answer.
     */
    private val userEverLoggedCheck: () -> Boolean = userRepository::hasUserEverBeenLogged

    /**
     * Read once at construction; observers get the repository's LiveData rather than a copy of its
     * value.
     */
    val loggedUser: LiveData<Resource<User?>> = userRepository.loggedUser

    fun hasUserEverBeenLogged(): Boolean = userEverLoggedCheck.invoke()

}
