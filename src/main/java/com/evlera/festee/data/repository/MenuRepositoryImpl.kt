/*
 * Keeps the event menu in the local database and refreshes it from the REST API. triggerRefresh
 * fetches changes since the stored lastMenuSync, writes the converted references through menuDao,
 * and records the new timestamp only after that write. dropData clears the menu tables and then
 * resets lastMenuSync to 0. Callers observe the DAO's LiveData, which reflects whatever the sync
 * or drop has written.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData

import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.MenuReference
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.MenuDto
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.repository.rest.WrappedItemsResponse
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class MenuRepositoryImpl @Inject constructor(
        api: RestApi,
        db: MVVMAndroidDatabase,
        basicPersistence: PersistenceInterface,
        retrofit: Retrofit
) :
        BaseRepository(db, api, basicPersistence, retrofit), MenuRepository {

    /**
     * Lazy, so every call to getBottomMenu returns the same LiveData instance from the DAO.
     */
    private val bottomMenuData: LiveData<List<MenuReference>> by lazy {
        db.menuDao().getBottomMenu()
    }

    override fun getBottomMenu() = bottomMenuData

    // The sync timestamp is stored only after the references have been written
    private fun syncMenu(timestamp: Long, eventId: Long): Single<Resource<WrappedItemsResponse<MenuDto>>> =
            asSyncOperation(api.fetchMenu(eventId, basicPersistence.lastMenuSync))
                    .doOnSuccess { resource ->
                        run {
                            // A failed status writes nothing and leaves lastMenuSync unchanged, so
                            // the next refresh asks again from the old timestamp.
                            if (resource.status is SuccessStatus)
                                // A null data or items list still calls updateReferences with an
                                // empty list for this eventId.
                                db.menuDao().updateReferences(resource.data?.items?.map { it.toMenuReference() }
                                        ?: emptyList(),
                                        eventId) { basicPersistence.lastMenuSync = timestamp }
                        }
                    }
                    .doOnError { e -> Timber.e(e) }

    override fun getMenu(id: Long): LiveData<List<MenuReference>> = db.menuDao().getMenu(id)

    override fun dropData(): Completable {
        // The Completable finishes only when the DAO invokes its callback, so the timestamp reset
        // below runs after the data is gone.
        return Completable.create { emitter ->
            db.menuDao().dropData {
                emitter.onComplete()
            }
        }
                .doOnComplete {
                    basicPersistence.lastMenuSync = 0
                    Timber.tag(TIMBER_TAG).d("Dropped menu data")
                }
    }

    override fun triggerRefresh(rootEventId: Long) {
        // The timestamp is taken before the request starts. The empty subscriber discards the
        // result, and errors are only logged by doOnError.
        syncMenu(Calendar.getInstance().toServerTimestamp(), rootEventId)
                .subscribe { _, _ -> }
    }
}
