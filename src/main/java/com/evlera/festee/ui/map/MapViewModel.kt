/*
 * Exposes the maps of the repository's selected event, recomputed whenever that event changes. An
 * event without a root event yields an empty list rather than null.
 */
package com.evlera.festee.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class MapViewModel @Inject constructor(rootEventRepository: RootEventRepository) : BaseViewModel() {
    val maps: LiveData<List<RootEvent.MapReference>> = Transformations.map(rootEventRepository.selectedEvent) { it.rootEvent?.maps.orEmpty() }
}
