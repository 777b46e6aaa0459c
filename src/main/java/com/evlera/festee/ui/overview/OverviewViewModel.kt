/*
 * Backs an overview screen of interprets and places for the selected event, filtered by a shared
 * text query and by place type. filterChanged prepares the query once and pushes it into two
 * FilteredLiveData instances. getData combines their outputs with the selected event and place
 * locations into one DisplaySet stream. Favourite flags and favourites-only toggles go straight to
 * the repositories.
 */
package com.evlera.festee.ui.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.repository.InterpretRepository
import com.evlera.festee.data.repository.PlacesRepository
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.data.utils.FilteredLiveData
import com.evlera.festee.data.utils.combineLatestLiveData
import com.evlera.festee.data.views.Interpret
import com.evlera.festee.data.views.Place
import com.evlera.festee.logic.util.normalize
import com.evlera.festee.ui.base.BaseViewModel
import java.util.Locale
import javax.inject.Inject

class OverviewViewModel @Inject constructor(
    val rootEventRepository: RootEventRepository,
    val interpretRepository: InterpretRepository,
    val placesRepository: PlacesRepository
) : BaseViewModel() {

    private val locale = Locale.getDefault()
    /**
     * Names are normalized and lowercased the same way as the query, so case does not affect
     * matching. The initial empty filter keeps every name, since contains("") is true.
     */
    private val filteredInterprets =
        FilteredLiveData("", interpretRepository.favouriteRespectingInterprets, { query, interprets ->
            interprets.filter { normalize(it.name).toLowerCase(locale).contains(query) }
        })

    private val filteredPlaces =
        FilteredLiveData("", placesRepository.favouriteRespectingPlaces, { query, places ->
            places.filter { normalize(it.name).toLowerCase(locale).contains(query) }
        })

    val displayingFavouritesOnlyStalls = placesRepository.displayingFavouritesOnly

    val displayingFavouritesOnlyInterprets = interpretRepository.displayingFavouritesOnly

    private var currentQuery: String = ""

    /**
     * Each call builds a new combined stream. A place is kept when any of its type ids is in
     * placeTypes, so an empty placeTypes list yields no places.
     */
    fun getData(placeTypes: List<Long>): LiveData<DisplaySet> {
        val selectedEvent = rootEventRepository.selectedEvent
        val interprets = filteredInterprets.output
        val places = Transformations.map(filteredPlaces.output) {
            it.items.filter { place -> place.typeIds.any { id -> id in placeTypes } }
        }
        val locations = placesRepository.placeLocations

        return Transformations.map(
            combineLatestLiveData(
                selectedEvent,
                interprets,
                places,
                locations
            )
        ) { (event, interprets, places, spots) ->
            with(places) {
                // A null event gives a null image, and null locations count as empty, so each
                // place then gets an empty location list.
                DisplaySet(event?.rootEvent?.image, interprets.items, merge(this, spots ?: listOf()))
            }
        }
    }

    /**
     * For example, a place with locationIds [1, 3] and locations with ids 1, 2 and 3 gets
     * locations 1 and 3, in the order of the locations list.
     */
    private fun merge(places: List<Place>, locations: List<Location>) = places.map { place ->
        PlaceWithLocations(place, locations.filter { loc -> place.locationIds.contains(loc.id) })
    }

    fun getCurrentQuery() = currentQuery

    fun setStallFavourite(stallId: Long, favourite: Boolean) {
        placesRepository.setFavourite(stallId, favourite)
    }

    fun setInterpretFavourite(interpretId: Long, favourite: Boolean) {
        interpretRepository.setFavourite(interpretId, favourite)
    }

    fun displayFavouritesOnlyStalls(favourites: Boolean) {
        placesRepository.toggleSavedOnly(favourites)
    }

    fun displayFavouritesOnlyInterprets(favourites: Boolean) {
        interpretRepository.toggleSavedOnly(favourites)
    }

    /**
     * A null query becomes empty, which clears the filter. currentQuery keeps this prepared form,
     * not the raw text.
     */
    fun filterChanged(query: String?) {
        val preparedQuery = normalize(query ?: "").toLowerCase(locale)
        currentQuery = preparedQuery
        filteredInterprets.updateFilter(preparedQuery)
        filteredPlaces.updateFilter(preparedQuery)
    }

    data class PlaceWithLocations(val place: Place, val locations: List<Location>)

    data class DisplaySet(
        val image: String?,
        val interprets: List<Interpret>,
        val places: List<PlaceWithLocations>
    )
}
