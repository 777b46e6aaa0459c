package com.evlera.festee.data.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Applies [filter] with the current filter value to every list of [source]; [output] emits again
 * when either the list or the filter value changes.
 */
class FilteredLiveData<F, T>(
    initialFilter: F,
    source: LiveData<List<T>>,
    private val filter: (F, List<T>) -> List<T>
) {

    /**
     * The [items] that passed [filter] with the filter value [filter].
     */
    data class Filtered<F, T>(val filter: F, val items: List<T>)

    private val filterValue = MutableLiveData<F>(initialFilter)

    val output: LiveData<Filtered<F, T>> =
            Transformations.map(combineLatestLiveData(filterValue, source)) { (filterBy, items) ->
                Filtered(filterBy, filter(filterBy, items))
            }

    fun updateFilter(newFilter: F) {
        filterValue.value = newFilter
    }
}
