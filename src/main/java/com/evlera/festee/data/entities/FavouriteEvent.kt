/*
 * Pairs an event id with whether it is favourited.
 */
package com.evlera.festee.data.entities

data class FavouriteEvent(
	val id: Long,
	val favourite: Boolean
)
