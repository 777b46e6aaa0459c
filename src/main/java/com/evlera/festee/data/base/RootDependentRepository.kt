package com.evlera.festee.data.base

import io.reactivex.Completable

/**
 * A repository whose data belongs to one root event (festival).
 */
interface RootDependentRepository {

    /**
     * Syncs the data of the root event [rootEventId] from the server into the database.
     */
    fun triggerRefresh(rootEventId: Long)

    /**
     * Deletes all data of this repository and resets its sync time.
     */
    fun dropData(): Completable
}
