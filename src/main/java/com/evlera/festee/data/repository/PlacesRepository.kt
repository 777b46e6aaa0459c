package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import com.evlera.festee.data.base.RootDependentRepository
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.views.Place

interface PlacesRepository : RootDependentRepository {
    val placeLocations : LiveData<List<Location>>
    fun getSpecificPlace(id: Long): LiveData<PlaceHolder>
    val favouriteRespectingPlaces: LiveData<List<Place>>
    fun setFavourite(id: Long, favourite: Boolean)
    fun toggleSavedOnly(savedOnly: Boolean)
    val displayingFavouritesOnly: LiveData<Boolean>
    /**
     * The place is nullable so observers still receive an emission when no place matches the id.
     */
    data class PlaceHolder(val place: Place?)
}
