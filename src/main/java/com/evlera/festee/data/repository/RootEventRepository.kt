/*
 * Declares access to the available root events and the chosen one: the full list as a Resource,
 * the selected event in a holder that may be empty, its id state from shared preferences, and
 * selection changes.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.data.utils.SharedPreferenceLiveData

interface RootEventRepository {
    val allEvents: LiveData<Resource<List<RootEvent>>>
    val selectedEvent: LiveData<RootEventHolder>
    val selectedEventId: LiveData<SharedPreferenceLiveData.State<Long>>
    val hasMultipleEvents: LiveData<Boolean>
    fun checkEventEverSet(): Boolean
    fun selectEvent(id: Long)
    fun clearSelectedEvent()
    data class RootEventHolder(val rootEvent: RootEvent?)
}
