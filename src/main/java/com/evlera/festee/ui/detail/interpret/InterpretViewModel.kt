/*
 * Serves the interpret detail screen with the interpret and the events it appears in, both as
 * LiveData from the repositories, and forwards favourite toggles to EventRepository.
 */
package com.evlera.festee.ui.detail.interpret

import androidx.lifecycle.LiveData
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.data.repository.InterpretRepository
import com.evlera.festee.data.utils.getDistinct
import com.evlera.festee.data.views.Event
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class InterpretViewModel @Inject constructor(
        val eventRepository: EventRepository,
        val interpretRepository: InterpretRepository
) : BaseViewModel() {

    fun getInterpret(id: Long): LiveData<InterpretRepository.InterpretHolder> = interpretRepository.getInterpret(id)
    /**
     * The event list is passed through getDistinct before the screen observes it.
     */
    fun getInterpretEvents(id: Long): LiveData<List<Event>> = eventRepository.getInterpretEvents(id).getDistinct()

    /**
     * The id goes to EventRepository, so it names an event, whereas EventViewModel sets the flag
     * on an interpret.
     */
    fun setFavourite(id: Long, favourite: Boolean) {
        eventRepository.setFavourite(id, favourite)
    }
}
