package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import com.evlera.festee.data.base.RootDependentRepository
import com.evlera.festee.data.views.Event

/**
 * A repository designed to provide access to festival data.
 */
interface EventRepository : RootDependentRepository {

    /**
     * A wrapper class for [Event?]'s
     */
    data class EventHolder(val event: Event?)

    /**
     * A wrapper class for calendar pages.
     */
    data class Day(val startTimestamp: Long)

    /**
     * A live data representing the "view state" of favourites.
     */
    val displayingFavouritesOnly: LiveData<Boolean>

    /**
     * Sets whether only saved items are displayed.
     */
    fun toggleSavedOnly(savedOnly: Boolean)

    /**
     * All schedule item day ranges for the given festival. Each consecutive id represents a
     * calendar page.
     */
   val scheduleDays: LiveData<List<Day>>

    /**
     * Returns all events in the given range that are associated with current festival id.
     */
    fun getEventsInRange(from: Long, to: Long): LiveData<List<Event>>

    /**
     * Retrieves an event by id from the local data collection. Null if not found.
     */
    fun getEvent(id: Long): LiveData<EventHolder>

    /**
     * Returns all events that are associated with current festival id.
     */
    val allEvents: LiveData<List<Event>>

    /**
     * Returns all events that artist performs at.
     */
    fun getInterpretEvents(id: Long) : LiveData<List<Event>>

    /**
     * Sets the favourite value of a given session entity locally.
     */
    fun setFavourite(sessionId: Long, favourite: Boolean): Unit
}
