/*
 * Pairs a stall id with whether it is favourited.
 */
package com.evlera.festee.data.entities

data class FavouriteStall(
	val id: Long,
	val favourite: Boolean
)
