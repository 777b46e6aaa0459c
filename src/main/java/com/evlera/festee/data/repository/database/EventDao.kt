/*
 * Reads and rewrites the cached event references and sessions. Reads go through the events_view
 * view as LiveData, so observers see each later write. Writes replace whole batches from the
 * caller, scoped to one retained event. onDone callbacks run inside the surrounding transaction,
 * before it ends.
 */
package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evlera.festee.data.entities.EventReference
import com.evlera.festee.data.entities.Session
import com.evlera.festee.data.views.Event

/**
 * Everything related to Event management
 */
@Dao
interface EventDao {

    /**
     * Both tables are cleared in one transaction, so observers never see references without
     * sessions.
     */
    @Transaction
    fun dropData(onDone: () -> Unit) {
        deleteAllReferences()
        deleteAllSessions()
        onDone()
    }

    @Transaction
    fun updateReferences(events: List<EventReference>, sessions: List<Session>, retainOnlyEvent: Long, onDone: () -> Unit) {
        // Order matters: stale rows are pruned first, then the new rows overwrite by key, and rows
        // that arrive flagged markedForDeletion are removed last. Running the deletes before the
        // inserts would leave freshly flagged rows in place.
        deleteIrrelevant(retainOnlyEvent)
        insertAllEventReferences(events)
        insertAllSessions(sessions)
        deleteDeletedReference()
        deleteDeletedSessions()
        onDone()
    }

    /**
     * Keeps children of the retained event and the retained root row itself. Example with
     * retainOnlyEvent 5: (id 5, parent 0) and (id 9, parent 5) stay, while (id 7, parent 0) and
     * (id 12, parent 7) are deleted.
     */
    @Query("DELETE FROM event_references where id NOT IN (select id from event_references where parent_event_id = :retainOnlyEvent OR (parent_event_id = 0 and id = :retainOnlyEvent))")
    fun deleteIrrelevant(retainOnlyEvent : Long)

    @Query("DELETE FROM event_references")
    fun deleteAllReferences()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllEventReferences(items: List<EventReference>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSessions(items: List<Session>)

    //Delete old ones
    @Query("DELETE FROM event_references WHERE markedForDeletion = 1")
    fun deleteDeletedReference()

    @Query("SELECT * FROM events_view")
    fun listAllEvents(): LiveData<List<Event>>

    /**
     * Overlap test with exclusive bounds. With from 100 and to 200, an event from 150 to 250
     * matches, but one from 200 to 300 or from 50 to 100 does not.
     */
    @Query("SELECT * FROM events_view where event_start_time_ms < :to AND event_end_time_ms > :from")
    fun listAllEventsInRange(from: Long, to: Long): LiveData<List<Event>>


    @Query("SELECT * FROM events_view where event_start_time_ms < :to AND event_end_time_ms > :from AND favourite = 1")
    fun listFavouriteEventsInRange(from: Long, to: Long): LiveData<List<Event>>

    @Query("SELECT * FROM event_references")
    fun listAllReferences(): LiveData<List<EventReference>>

    @Query("SELECT * FROM events_view where id = :id")
    fun listSpecificEvent(id: Long):  LiveData<List<Event>>

    @Query("DELETE FROM sessions")
    fun deleteAllSessions()

    @Query("SELECT * FROM sessions")
    fun listAllSessions() : LiveData<List<Session>>

    //Delete old ones
    @Query("DELETE FROM sessions WHERE markedForDeletion = 1")
    fun deleteDeletedSessions()

    //Delete the given sessions
    @Delete
    fun deleteSessions(sessions: List<Session>)

}
