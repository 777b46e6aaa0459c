/*
 * Pairs an interpret id with whether it is favourited.
 */
package com.evlera.festee.data.entities

data class FavouriteInterpret(
	val id: Long,
	val favourite: Boolean
)
