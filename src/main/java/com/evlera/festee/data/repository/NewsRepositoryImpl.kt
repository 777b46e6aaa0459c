/*
 * Keeps news in the local database in step with the server and exposes it as LiveData.
 * triggerRefresh starts a paged fetch from the stored lastNewsSync, and each successful page's
 * items are written through the news DAO. While a page names a nextPage, the chain follows it with
 * the same timestamp. Only a page without a next page persists that timestamp, so a run that stops
 * midway starts again from the old sync point. Read flags go through setRead, wrapped in a
 * Completable that completes in the DAO's callback.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evlera.festee.data.base.BaseRepository
import com.evlera.festee.data.entities.NewsReference
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.toServerTimestamp
import com.evlera.festee.data.repository.rest.WrappedPagingItemsResponse
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.data.views.News
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class NewsRepositoryImpl @Inject constructor(
    api: RestApi,
    db: MVVMAndroidDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit
) : BaseRepository(db, api, basicPersistence, retrofit), NewsRepository {

    companion object {
        /**
         * Only the first request sends this size; follow-up pages are fetched by the nextPage
         * string alone.
         */
        private const val PAGE_SIZE = 50
    }

    override fun triggerRefresh() {
        // The timestamp is taken once, before the first request, and handed unchanged to every
        // page of this run.
        syncNews(Calendar.getInstance().toServerTimestamp()).subscribe()
    }

    override val news: LiveData<List<News>> by lazy {
        db.newsDao().getSortedNews()
    }

    /**
     * Recounts on each emission of news, e.g. three entries of which one is read yields 2.
     */
    override val unreadCount: LiveData<Int> by lazy {
        Transformations.map(news) { newsEntries ->
            newsEntries.count {
                !it.read
            }
        }
    }

    private fun syncNews(timestamp: Long): Single<Resource<Any>> {
        return api.fetchNews(basicPersistence.lastNewsSync, PAGE_SIZE).handleAsNewsUpdate(timestamp)
    }

    /**
     * Recursion point of the paging: each response is stored, then either ends the chain or
     * fetches the following page through fetchNextPage, which calls back here.
     */
    private fun Single<Response<WrappedPagingItemsResponse<NewsReference>>>.handleAsNewsUpdate(syncTimestamp: Long): Single<Resource<Any>> {
        return asSyncOperation()
            .doOnSuccess { resource ->
                if (resource.status is SuccessStatus) {
                    // Items are written only on success; a null data falls back to an empty list,
                    // which still lets the timestamp be saved on the last page.
                    db.newsDao().updateNews(
                        resource.data?.items ?: emptyList(),
                        onDone = {
                            // update sync TIMESTAMP iff NOT next page pending.
                            if (resource.data?.nextPage.isNullOrEmpty()) {
                                basicPersistence.lastNewsSync = syncTimestamp
                            }
                        })
                }
            }
            .doOnError { Timber.e(it) }
            .flatMap { resource ->
                with(resource.data?.nextPage) {
                    when {
                        // A non-success resource stops paging and is passed on as the chain's
                        // result.
                        resource.status !is SuccessStatus -> Single.just(resource)
                        isNullOrEmpty() -> Single.just(resource)

                        else -> fetchNextPage(syncTimestamp, this)
                    }
                }
            }
    }

    private fun fetchNextPage(
        timestamp: Long,
        nextPage: String
    ): Single<Resource<Any>> {
        // Carries the original sync timestamp, so lastNewsSync is set only after the final page's
        // items are stored.
        return api.fetchNews(nextPage).handleAsNewsUpdate(timestamp)
    }

    override fun setSeen(id: Long) {
        // Runs on a new thread; the result is not observed.
        processSeenSaving(listOf(id)).subscribeOn(Schedulers.newThread()).subscribe()
    }

    private fun processSeenSaving(ids: List<Long>): Completable {
        return Completable.create { emitter ->
            db.newsDao().setRead(ids, onDone = {
                emitter.onComplete()
            })
        }
    }

    override fun getSpecificNews(id: Long): LiveData<NewsRepository.NewsHolder> {
        return Transformations.map(db.newsDao().getSpecific(id)) {
            // The holder is emitted even when no row matches, with a null news.
            NewsRepository.NewsHolder(it.firstOrNull())
        }
    }

    override fun setAllSeen() {
        db.newsDao()
            .getNews()
            .flatMap {
                // Only ids of unread entries are passed; toSingle adapts the Completable to the
                // flatMap's Single.
                processSeenSaving(it.filter { !it.read }.map { news -> news.id }).toSingle { true }
            }
            .subscribeOn(Schedulers.newThread()).subscribe()
    }
}
