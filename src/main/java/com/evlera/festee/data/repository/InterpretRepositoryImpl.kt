/*
 * Serves interprets to observers as LiveData read from the local database, filtered by event, by
 * id, or by the favourites flag, and keeps that database in step with the server. A refresh
 * fetches interprets changed since the last stored sync time and writes them for the root event.
 * Only then does it record the new sync time. Dropping data clears the table and then resets that
 * time to zero. Favourite changes are written on a new thread.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.InterpretReference
import com.evlera.festee.data.repository.InterpretRepository.InterpretHolder
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.repository.rest.WrappedItemsResponse
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.data.views.Interpret

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class InterpretRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase, basicPersistence: PersistenceInterface, retrofit: Retrofit
) : BaseRepository(db, api, basicPersistence, retrofit), InterpretRepository {

    /**
     * Starts as false, so the favourite-respecting list first shows every interpret.
     */
    override val displayingFavouritesOnly: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { postValue(false) }
    }

    /**
     * Filters in memory: an interpret appears for event 5 only if 5 is among its scheduled events.
     */
    override fun getAllInterpretsForEvent(eventId: Long): LiveData<List<Interpret>> {
        return Transformations.map(
            db.interpretDao().listAllInterprets(),
            { interpretList -> interpretList.filter { it.scheduledEvents.contains(eventId) } })
    }

    /**
     * Wraps the first row, or null when no row matches the id, so observers still get a value for
     * a missing interpret.
     */
    override fun getInterpret(id: Long): LiveData<InterpretHolder> {
        return Transformations.map(
            db.interpretDao().listInterprets(id), { interpretList ->
                InterpretHolder(interpretList.getOrNull(0))
            })
    }

    /**
     * Each change of the flag swaps the database source, so observers follow the new query without
     * subscribing again.
     */
    override val favouriteRespectingInterprets: LiveData<List<Interpret>> get() {
        return Transformations.switchMap(
            displayingFavouritesOnly,
            { favouritesOnly ->
                when (favouritesOnly) {
                    true -> db.interpretDao().listFavouriteInterprets()
                    false -> db.interpretDao().listAllInterprets()
                }
            })
    }


    override fun triggerRefresh(rootEventId: Long) {
        // Captured before the request starts, but stored as the sync time only after a successful
        // write.
        val currentTime = Calendar.getInstance().toServerTimestamp()
        syncInterprets(currentTime, rootEventId).subscribe { _, _ ->

        }
    }

    override fun toggleSavedOnly(savedOnly: Boolean) {
        displayingFavouritesOnly.postValue(savedOnly)
    }


    override fun setFavourite(id: Long, favourite: Boolean) {
        Completable.fromAction {
            db.interpretDao().setInterpretFavourite(id, favourite)
        }
            .subscribeOn(Schedulers.newThread())
            .subscribe()
    }


    /**
     * The sync time is saved inside the update callback, so an error or non-success status leaves
     * it unchanged and the next refresh asks from the old time. A success with no data still
     * updates with an empty list.
     */
    private fun syncInterprets(timestamp: Long, eventId: Long): Single<Resource<WrappedItemsResponse<InterpretReference>>> =
        api.fetchInterprets(eventId, basicPersistence.lastInterpretSync)
            .asSyncOperation<InterpretReference>()
            .doOnSuccess {
                if (it.status is SuccessStatus) {
                    db.interpretDao().updateReferences(it.data?.items ?: emptyList(), eventId) {
                        basicPersistence.lastInterpretSync = timestamp
                    }
                }
            }
            .doOnError { Timber.e(it) }

    override fun dropData(): Completable {
        return Completable.create {
            db.interpretDao().dropData {
                it.onComplete()
            }
        }.doOnComplete {
            // Runs only after the table drop has signalled completion.
            basicPersistence.lastInterpretSync = 0
            Timber.tag(TIMBER_TAG).d("Dropped interpret data")
        }
    }
}
