package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData
import com.evlera.festee.data.base.RootDependentRepository
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.views.Place

interface PlacesRepository : RootDependentRepository {
    val placeLocations : LiveData<List<Location>>
    fun getSpecificPlace(id: Long): LiveData<PlaceHolder>
    val favouriteRespectingPlaces: LiveData<List<Place>>
    fun setFavourite(id: Long,savedState: Boolean)
    fun toggleSavedOnly(isSavedOnly: Boolean)
    val displayingFavouritesOnly: LiveData<Boolean>
    /**
     * Always wraps a non-null Place, unlike RootEventHolder, whose event may be null.
     */
    data class PlaceHolder(val place: Place)
}
