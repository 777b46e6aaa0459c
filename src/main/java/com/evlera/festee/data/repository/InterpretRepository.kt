/*
 * Declares how interprets are read as LiveData, filtered by a favourites-only flag and marked as
 * favourites. InterpretHolder wraps a possibly null interpret so a lookup by an unknown id can
 * still emit a value.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData

import com.evlera.festee.data.base.RootDependentRepository
import com.evlera.festee.data.views.Interpret

interface InterpretRepository : RootDependentRepository {
    fun getInterpret(id: Long) : LiveData<InterpretHolder>

    fun getAllInterpretsForEvent(eventId: Long) : LiveData<List<Interpret>>

    val favouriteRespectingInterprets: LiveData<List<Interpret>>

    val displayingFavouritesOnly: LiveData<Boolean>

    fun setFavourite(id: Long, favourite: Boolean)

    fun toggleSavedOnly(savedOnly: Boolean)

    data class InterpretHolder(val interpret: Interpret?)
}
