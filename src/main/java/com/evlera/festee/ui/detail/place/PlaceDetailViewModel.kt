/*
 * Supplies the place detail screen with one place and the locations that place refers to. It
 * combines the repository's stream for that place with its stream of all place locations, then
 * reshapes each combined pair.
 */
package com.evlera.festee.ui.detail.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.repository.PlacesRepository
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Place
import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class PlaceDetailViewModel @Inject constructor(
        val placesRepository: PlacesRepository
) : BaseViewModel() {

    /**
     * The mapping reads it.first as the place result and it.second as the full location list.
     */
    fun getPlace(id: Long): LiveData<PlaceWithLocations> = Transformations.map(
            placesRepository.getSpecificPlace(id).combineLatestLiveData(placesRepository.placeLocations)
    ) {
        val place = it.first.place
        // With no place the list is empty. Otherwise only locations whose id is in
        // place.locationIds stay, in their list order; for example, ids [3, 5] keep locations 3
        // and 5.
        val locations = place?.let { place -> it.second.filter { place.locationIds.contains(it.id) } }.orEmpty()
        PlaceWithLocations(
                place = place,
                locations = locations
        )
    }

    data class PlaceWithLocations(
            val place: Place?,
            val locations: List<Location>
    )
}
