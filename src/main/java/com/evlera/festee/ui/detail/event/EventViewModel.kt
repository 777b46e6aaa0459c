/*
 * Serves the event detail screen with the event and its interprets as LiveData taken straight from
 * the two repositories, and forwards favourite toggles to InterpretRepository.
 */
package com.evlera.festee.ui.detail.event

import androidx.lifecycle.LiveData
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.data.repository.InterpretRepository
import com.evlera.festee.data.views.Interpret
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class EventViewModel @Inject constructor(
        val eventRepository: EventRepository,
        val interpretRepository: InterpretRepository
) : BaseViewModel() {

    fun getEvent(id: Long): LiveData<EventRepository.EventHolder> = eventRepository.getEvent(id)

    fun getInterprets(eventId: Long): LiveData<List<Interpret>> = interpretRepository.getAllInterpretsForEvent(eventId)

    /**
     * The id here is an interpret's id, not the event's.
     */
    fun setInterpretFavourite(id: Long, favourite: Boolean) {
        interpretRepository.setFavourite(id, favourite)
    }
}
