/*
 * Exposes festival events, sessions and schedule days to the UI as LiveData read from the local
 * database, and refreshes that data from the REST API. triggerRefresh calls syncSchedule, which
 * writes fetched events and deduplicated sessions to the event DAO only on a SuccessStatus result.
 * The displayingFavouritesOnly flag is state shared with getEventsInRange, where switchMap swaps
 * the underlying query whenever the flag changes. dropData clears the schedule tables and resets
 * the stored sync timestamp, so the next refresh sends 0 as its last sync time.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.EventReferenceDto
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.repository.rest.WrappedItemsResponse
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.utils.getDistinct
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class EventRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit)
    : BaseRepository(db, api, basicPersistence, retrofit), EventRepository {

    override val allEvents by lazy {
        db.eventDao().listAllEvents()
    }

    override val displayingFavouritesOnly: MutableLiveData<Boolean> by lazy {
        // Starts as false so observers initially get all events rather than favourites only;
        // postValue delivers the value asynchronously.
        MutableLiveData<Boolean>().apply { postValue(false) }
    }

    /**
     * The request carries the previously stored sync time, while the new serverTimestamp is only
     * saved through the callback handed to updateReferences.
     */
    private fun syncSchedule(
        serverTimestamp: Long,
        eventId: Long): Single<Resource<WrappedItemsResponse<EventReferenceDto>>> =
            asSyncOperation(api.fetchEventSchedule(eventId, basicPersistence.lastEventScheduleSync))
                    .doOnSuccess {
                        if (it.status is SuccessStatus) {
                            db.eventDao().apply {
                                // A missing body or item list yields empty lists instead of
                                // skipping the update.
                                val list = it.data?.items?.map { it.toEventReference() } ?: listOf()
                                //There will be lots of overlap in sessions.
                                val sessionList = it.data?.items?.flatMap {
                                    // distinctBy keeps the first session seen for each id.
                                    it.toSessions()
                                }?.distinctBy { it.id } ?: listOf()

                                updateReferences(list, sessionList, eventId) {
                                    basicPersistence.lastEventScheduleSync = serverTimestamp
                                }
                            }
                        }
                    }.doOnError {
                        Timber.e(it)
                    }

    override fun toggleSavedOnly(savedOnly: Boolean) {
        displayingFavouritesOnly.postValue(savedOnly)
    }

    override val scheduleDays by lazy {
        // Example: sessions at 3 Jan 18:00, 3 Jan 10:00 and 4 Jan 09:00 sort to 10:00, 18:00,
        // 09:00; distinctBy day keeps 3 Jan 10:00 and 4 Jan 09:00, and each is then cut to local
        // midnight, giving two Days.
        Transformations.map(db.eventDao().listAllSessions().getDistinct()) { it.sortedBy { it.timeStart }.map {
            Calendar.getInstance().apply {
               timeInMillis = it.timeStart
            }
        }.distinctBy { it.get(Calendar.DAY_OF_YEAR) }.map {
            it.set(Calendar.MILLISECOND, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.HOUR_OF_DAY, 0)
            EventRepository.Day(it.timeInMillis)
        } }
    }

    /**
     * Each call fixes its own range; toggling the flag re-runs the matching query for that range.
     */
    override fun getEventsInRange(from: Long, to: Long) = Transformations.switchMap(displayingFavouritesOnly) {
        when (it) {
            true -> db.eventDao().listFavouriteEventsInRange(from, to)
            false -> db.eventDao().listAllEventsInRange(from, to)
        }
    }

    override fun setFavourite(sessionId: Long, favourite: Boolean) {
        // The favourite write runs on a newly created thread.
        Completable.fromAction {
            db.favouritesDao().setEventFavourite(sessionId, favourite)
        }.subscribeOn(Schedulers.newThread())
                .subscribe()
    }

    override fun getEvent(id: Long) = Transformations.map(db.eventDao().listSpecificEvent(id)) {
        // Wrapping the nullable first row lets an unknown id still emit a holder, with a null
        // event.
        EventRepository.EventHolder(it.firstOrNull())
    }

    override fun getInterpretEvents(id: Long) = Transformations.map(
            db.interpretDao().listInterpretReferences(id)
                    .combineLatestLiveData(db.eventDao().listAllEvents())) {
        // Example: references listing scheduled event ids [1, 3] and [3, 5] flatten to [1, 3, 3,
        // 5], so events with id 1, 3 or 5 are kept.
        val list = it.first.flatMap { it.scheduledEvents }
        it.second.filter { list.contains(it.id) }
    }

    override fun dropData() = Completable.create {
        db.eventDao().dropData {
            // The Completable finishes only when the DAO invokes this callback.
            it.onComplete()
        }
    }.doOnComplete {
        basicPersistence.lastEventScheduleSync = 0
        Timber.tag(TIMBER_TAG).d("Dropped schedule data")
    }

    override fun triggerRefresh(rootEventId: Long) {
        // Both result and error are ignored here; errors are already logged inside syncSchedule.
        syncSchedule(Calendar.getInstance().toServerTimestamp(), rootEventId).subscribe { _, _ -> }
    }
}
