package com.evlera.festee.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evlera.festee.data.entities.User
import com.evlera.festee.data.repository.UserRepository
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class LoginViewModel @Inject constructor(val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Logged user state provided by the repository.
     */
    val globalUserState: LiveData<Resource<User?>> =  userRepository.loggedUser

    /**
     * State of the login attempt triggered from this screen.
     */
    val userState: MutableLiveData<Resource<User>> = MutableLiveData()

    /**
     * Posting an initial not-started state gives observers a non-loading value. postValue delivers
     * it later on the main thread.
     */
    init {

        //post initial login state
        userState.postValue(Resource.notStarted())
    }

    /**
     * Resets the login state to not started
     */
    fun invalidateLoginTriggerFlag() {
        userState.postValue(Resource.notStarted())
    }

    /**
     * Performs login
     */
    fun login(email: String, password: String) {
        // postValue lets the repository callback run on any thread. The subscription is kept in
        // compositeDisposable with the view model's other subscriptions.
        compositeDisposable.add(
            userRepository.login(email,password).subscribe { userStateResource ->
                userState.postValue(userStateResource)
            }
        )
    }
}
