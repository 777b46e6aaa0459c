/*
 * Serves event places, place types and locations from the local database and keeps those tables in
 * step with the server. The displayingFavouritesOnly flag drives favouriteRespectingPlaces through
 * a switchMap, so changing the flag swaps which DAO query observers receive. triggerRefresh merges
 * three sync operations, each passing its stored last-sync timestamp to the API, writing
 * successful results into the database and then storing the new timestamp. dropData clears the
 * place data and then resets those three stored timestamps to zero.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.entities.PlaceReference
import com.evlera.festee.data.entities.PlaceType
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.repository.rest.WrappedItemsResponse
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.data.views.Place

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class PlacesRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit
) : BaseRepository(db, api, basicPersistence, retrofit), PlacesRepository
{
    // postValue delivers false asynchronously on the main thread, so the switchMap below starts on
    // the non-favourites query once that value lands.
    override val displayingFavouritesOnly: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            postValue(false)
        }
    }

    override val favouriteRespectingPlaces: LiveData<List<Place>> by lazy {
        // switchMap stops observing the previous DAO LiveData whenever the flag changes, so
        // observers never receive rows from both queries.
        Transformations.switchMap(displayingFavouritesOnly) {
            when (it) {
                true -> db.placesDao().listAllVisibleFavourites()
                false -> db.placesDao().listAllVisible()
            }
        }
    }

    override val placeLocations: LiveData<List<Location>> by lazy {
        db.placesDao().listAllLocations()
    }

    override fun getSpecificPlace(id: Long): LiveData<PlacesRepository.PlaceHolder>
    {
        // firstOrNull means an id with no visible place still emits a PlaceHolder, holding null,
        // rather than emitting nothing.
        return Transformations.map(db.placesDao().listVisiblePlaces(id)) {
            PlacesRepository.PlaceHolder(it.firstOrNull())
        }
    }

    override fun toggleSavedOnly(savedOnly: Boolean)
    {
        // postValue lets this be called from any thread; the switchMap above then changes the
        // query.
        displayingFavouritesOnly.postValue(savedOnly)
    }

    override fun setFavourite(id: Long, favourite: Boolean)
    {
        // Runs the DAO write on a new thread and returns at once, so callers get no completion
        // signal.
        Completable.fromAction {
            db.favouritesDao().setStallFavourite(id, favourite)
        }
            .subscribeOn(Schedulers.newThread())
            .subscribe()
    }

    override fun dropData(): Completable
    {
        // Completes only when the DAO invokes its callback, so the timestamps below are reset only
        // after the drop has finished.
        return Completable.create {
            db.placesDao().dropData {
                it.onComplete()
            }
        }
            .doOnComplete {
                basicPersistence.apply {
                    lastEventPlacesSync = 0L
                    lastEventPlaceTypesSync = 0L
                    lastLocationsSync = 0L
                }

                Timber.tag(TIMBER_TAG).d("Dropped place data")
            }
    }

    override fun triggerRefresh(rootEventId: Long)
    {
        // One timestamp is taken before any request and shared by all three syncs, so each stored
        // value marks the moment this refresh began.
        val timestamp = Calendar.getInstance().toServerTimestamp()
        // merge subscribes to all three syncs; the empty handlers discard their results and
        // errors, which are already logged by each sync.
        Single.merge(
            syncPlaces(timestamp, rootEventId),
            syncPlaceTypes(timestamp, rootEventId),
            syncLocations(timestamp, rootEventId)
        ).subscribe(
            {
            },
            {
            }
        )
    }

    private fun syncPlaces(timestamp:Long, eventId:Long): Single<Resource<WrappedItemsResponse<PlaceReference>>>
    {
        return api.fetchEventPlaces(
            eventId,
            basicPersistence.lastEventPlacesSync
        )
            .asSyncOperation()
            .doOnSuccess {
                // Writes only on SuccessStatus, treating null data as an empty list; the timestamp
                // is saved in the DAO callback, so it advances only after the write.
                if (it.status is SuccessStatus)
                    db.placesDao().updatePlaceReferenceRecords(
                        it.data?.items ?: emptyList(),
                        eventId
                    ) {
                        basicPersistence.lastEventPlacesSync = timestamp
                    }
            }
            .doOnError {
                Timber.e(it)
            }
    }

    private fun syncPlaceTypes(timestamp:Long, eventId:Long): Single<Resource<WrappedItemsResponse<PlaceType>>>
    {
        return api.fetchEventPlaceTypes(
            eventId,
            basicPersistence.lastEventPlaceTypesSync
        )
            .asSyncOperation()
            .doOnSuccess {
                // Same rule as the place sync: write on success only, then store the timestamp
                // from the callback.
                if (it.status is SuccessStatus)
                    db.placesDao().updatePlaceTypes(
                        it.data?.items ?: emptyList(),
                        eventId
                    ) {
                        basicPersistence.lastEventPlaceTypesSync = timestamp
                    }
            }
            .doOnError {
                Timber.e(it)
            }
    }

    private fun syncLocations(timestamp:Long, eventId:Long): Single<Resource<WrappedItemsResponse<Location>>>
    {
        return api.fetchEventLocations(
            eventId,
            basicPersistence.lastLocationsSync
        )
            .asSyncOperation()
            .doOnSuccess {
                // Same rule again for locations, whose timestamp is kept in lastLocationsSync.
                if (it.status is SuccessStatus)
                    db.placesDao().updateLocations(
                        it.data?.items ?: emptyList(),
                        eventId
                    ) {
                        basicPersistence.lastLocationsSync = timestamp
                    }
            }
            .doOnError {
                Timber.e(it)
            }
    }


}
