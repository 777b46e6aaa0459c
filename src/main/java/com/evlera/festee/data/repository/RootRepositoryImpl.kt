/*
 * Keeps the server's root events in the local database and exposes the visible list, the selected
 * root event and the sync state as LiveData. Whenever the app is in the foreground, it fetches
 * root events changed since the last stored sync timestamp and writes them to the DAO. It also
 * asks the menu, event, interpret and places repositories to refresh for the selected id. News
 * refreshes on every foreground, whether or not an event is selected. The selection lives in
 * persistence, and clearing it first drops the four dependent repositories' data.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.data.repository.RootEventRepository.RootEventHolder
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.utils.ErrorIdentification
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SharedPreferenceLiveData
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.logic.app_life.AppLifeTracker

import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class RootRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit,
    appLifeTracker: AppLifeTracker,
    val menuRepository: MenuRepository,
    val eventRepository: EventRepository,
    val interpretRepository: InterpretRepository,
    val placesRepository: PlacesRepository,
    val newsRepository: NewsRepository
) : BaseRepository(db, api, basicPersistence, retrofit), RootEventRepository {

    /**
     * Starts as notStarted and turns loading when a root fetch is subscribed. It then takes the
     * fetch result with a false payload, and success(true) once the new timestamp is saved.
     */
    private val syncInProgress: MutableLiveData<Resource<Boolean>> by lazy {
        MutableLiveData<Resource<Boolean>>().also { it.postValue(Resource.notStarted()) }
    }


    override val selectedEventId: LiveData<SharedPreferenceLiveData.State<Long>> by lazy {
        basicPersistence.selectedEventId
    }

    /**
     * With no stored id, emits a holder wrapping null rather than emitting nothing.
     */
    override val selectedEvent: LiveData<RootEventHolder> = Transformations.switchMap(selectedEventId) { spState ->
        if (spState.defined) {
            getRootEvent(spState.value)
        } else {
            MutableLiveData<RootEventHolder>().also { it.postValue(RootEventHolder(null)) }
        }
    }

    override val allEvents: LiveData<Resource<List<RootEvent>>> = Transformations.map(
        combineLatestLiveData(db.rootEventDao().listAllVisible(), syncInProgress)
    ) {
        // Keeps the status of syncInProgress but swaps its Boolean payload for the visible
        // database rows, so a running fetch shows loading together with the cached list.
        it.second.mapData { _ -> it.first }
    }

    /**
     * True only with two or more visible root events.
     */
    override val hasMultipleEvents: LiveData<Boolean> by lazy {
        Transformations.map(db.rootEventDao().listAllVisible()) { it.size > 1 }
    }

    // refreshes the root events and the selected event's data whenever the app comes to the foreground
    init {
        appLifeTracker.appInForeground.observeForever{ inForeground ->
            if(inForeground) {
                newsRepository.triggerRefresh()
            }
        }
        // Emits when either source changes. Selecting another event while in the foreground
        // therefore reruns the root refresh and refreshes the new id's data.
        combineLatestLiveData(appLifeTracker.appInForeground, selectedEventId).observeForever {
            val inForeground = it.first
            val eventId = it.second
            if(inForeground) {
                triggerRootRefresh()
                if (eventId.defined)
                    triggerDependentRefresh(eventId.value)
            }
        }
    }


    private fun getRootEvent(id: Long): LiveData<RootEventHolder> = Transformations.map(db.rootEventDao().listSpecific(id)) {
        RootEventHolder(it.firstOrNull())
    }

    override fun checkEventEverSet() = basicPersistence.selectedEventIdSet()


    private fun triggerRootRefresh(): Long {
        // Captured before the request, but stored as lastRootEventSync only after the database
        // update finishes.
        val newTimestamp = Calendar.getInstance().toServerTimestamp()
        api.fetchRootEvents(basicPersistence.lastRootEventSync).asSyncOperation()
            .doOnSubscribe {
                syncInProgress.postValue(Resource.loading(true))
            }.doOnSuccess {
                // For a non-success status, the rows and the timestamp are left untouched, so the
                // next fetch asks again from the old timestamp.
                if (it.status is SuccessStatus) {
                    db.rootEventDao().updateRecords(it.data?.items ?: emptyList()) {
                        //if completed, test if current record still exists
                        basicPersistence.getSelectedEventIdState().apply {
                            if (defined) {
                                // If the selected event is no longer among the stored root events,
                                // the selection is cleared. The timestamp is saved in both cases.
                                db.rootEventDao().getSpecific(value).subscribe { list, _ ->
                                    if (list.isNullOrEmpty()) clearSelectedEvent()
                                    finishRootSync(newTimestamp)
                                }
                            } else {
                                finishRootSync(newTimestamp)
                            }
                        }
                    }
                }
                // Posted on every success callback, whatever the status.
                syncInProgress.postValue(it.mapData { false })
            }.doOnError {
                Timber.e(it)
                // On failure lastRootEventSync is not advanced.
                syncInProgress.postValue(Resource.error(ErrorIdentification.Unknown(), false))
            }.subscribe { _, _ -> }
        return newTimestamp
    }

    private fun finishRootSync(newTimestamp: Long) {
        basicPersistence.lastRootEventSync = newTimestamp
        syncInProgress.postValue(Resource.success(true))
    }

    private fun triggerDependentRefresh(rootEventId: Long) {
        menuRepository.triggerRefresh(rootEventId)
        eventRepository.triggerRefresh(rootEventId)
        interpretRepository.triggerRefresh(rootEventId)
        placesRepository.triggerRefresh(rootEventId)
    }


    /**
     * selects a new event, all relevant data will be fetched automatically
     */
    override fun selectEvent(id: Long) {
        // Writing to persistence updates selectedEventId, which drives selectedEvent and the
        // foreground observer that triggers the refreshes.
        basicPersistence.setSelectedEventId(id)
    }

    override fun clearSelectedEvent() {
        // Each drop starts only after the previous one completes, and the chain runs on a new
        // thread. The stored id is set to null only after all four drops succeed. An error stops
        // the chain and leaves the selection as it was.
        eventRepository.dropData()
            .subscribeOn(Schedulers.newThread())
            .andThen(placesRepository.dropData())
            .andThen(menuRepository.dropData())
            .andThen(interpretRepository.dropData())
            .andThen(
                CompletableSource {
                    basicPersistence.setSelectedEventId(null)
                    it.onComplete()
                }
            ).subscribe({ Timber.tag(TIMBER_TAG).d("event drop completed") }, { Timber.e(it) })
    }
}
