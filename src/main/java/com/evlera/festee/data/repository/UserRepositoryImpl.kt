/*
 * Keeps login state in two places, the access token in preferences and the user row in the
 * database, and loggedUser needs both to report a user. login sends email, password and device
 * properties and maps the answer to its user. Only on success does it store the token and then the
 * user. logout and an unauthorized answer remove both, and failures end as error Resources rather
 * than as stream errors.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.User
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.utils.DeviceTracker
import com.evlera.festee.data.utils.ErrorIdentification
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.data.utils.combineLatestLiveData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class UserRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit,
    private val deviceTracker: DeviceTracker
) : BaseRepository(db, api, basicPersistence, retrofit), UserRepository {

    /**
     * A success with the stored user while an access token is kept; an Authentication error
     * otherwise.
     */
    override val loggedUser: LiveData<Resource<User?>> by lazy {
        // The users list and the token arrive as one pair. Only the first stored user counts, and
        // either an empty table or an empty token value yields an Authentication error.
        Transformations.map(
            combineLatestLiveData(db.userDao().listAll(), basicPersistence.getAccessTokenLiveData())
        ) { (users, token) ->
            val user = users.firstOrNull()
            if (user != null && token.value.isNotEmpty()) {
                Resource.success<User?>(user)
            } else {
                Resource.error<User?>(ErrorIdentification.Authentication())
            }
        }
    }

    /**
     * Read from preferences on each access; nothing is cached here.
     */
    override val authToken: String
        get() = basicPersistence.getAccessTokenFromSharedPreferences()

    /**
     * Emits loading, then the result. On success the access token is kept and the user stored,
     * which makes [loggedUser] emit the user.
     */
    override fun login(email: String, password: String): Flowable<Resource<User>> =
        asSyncOperation(
            api.login(
                mapOf(
                    "email" to email,
                    "password" to password,
                    "device" to deviceTracker.getDeviceProperties()
                )
            )
        )
            .map { resource -> resource.mapData { it?.data?.user } }
            .doOnSuccess { resource ->
                val user = resource.data
                // A failed answer, or a success without a user, stores nothing. An exception
                // thrown while storing is caught by the onErrorReturn below and reported as
                // Unknown.
                if (resource.status is SuccessStatus && user != null) {
                    basicPersistence.putAccessTokenToSharedPreferences(user.accessToken)
                    // login sets no scheduler, so these writes run wherever the subscriber's chain
                    // emits.
                    db.userDao().saveUser(user)
                }
            }
            .doOnError { Timber.e(it) }
            .onErrorReturn { Resource.error(ErrorIdentification.Unknown()) }
            .toFlowable()
            .startWith(Resource.loading<User>())

    /**
     * Forgets the access token and the stored user.
     */
    override fun logout(): Completable = Completable.fromAction {
        // Runs on the io scheduler. The token goes first, and its removal alone already turns
        // loggedUser into an error.
        basicPersistence.removeAccessToken()
        db.userDao().deleteAll()
    }.subscribeOn(Schedulers.io())

    override fun hasUserEverBeenLogged(): Boolean =
        basicPersistence.getAccessTokenFromSharedPreferences().isNotEmpty()

    /**
     * The server refused the access token, so the user is logged out.
     */
    override fun unauthorizedActionOccurred() {
        // The subscription is not kept, so the logout runs to its end on its own and only logs its
        // outcome.
        logout().subscribe({ Timber.d(TIMBER_TAG, "Logged out") }, { Timber.e(it) })
    }
}
