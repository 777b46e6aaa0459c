/*
 * Passes schedule data straight through from EventRepository and PlacesRepository to the screen.
 * The days, stages and favourites-only values are the repositories' own LiveData, and the setters
 * write back to EventRepository, so this view model holds no state of its own.
 */
package com.evlera.festee.ui.schedule

import androidx.lifecycle.LiveData

import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.data.repository.PlacesRepository
import com.evlera.festee.data.views.Event
import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class ScheduleViewModel @Inject constructor(
  val eventRepository: EventRepository,
  placesRepository: PlacesRepository,
) : BaseViewModel() {
  val days: LiveData<List<EventRepository.Day>> = eventRepository.scheduleDays
  val stages: LiveData<List<Location>> = placesRepository.placeLocations

  /**
   * The from and to bounds reach getEventsInRange unchanged, and that method decides how they are
   * interpreted.
   */
  fun relevantEvents(from: Long, to: Long): LiveData<List<Event>> = eventRepository.getEventsInRange(from, to)
  fun setFavourite(sessionId: Long, favourite: Boolean) {
    eventRepository.setFavourite(sessionId, favourite)
  }

  val displayingFavouritesOnly: LiveData<Boolean> = eventRepository.displayingFavouritesOnly

  fun displayFavouritesOnly(favouritesOnly: Boolean) {
    eventRepository.toggleSavedOnly(favouritesOnly)
  }
}
