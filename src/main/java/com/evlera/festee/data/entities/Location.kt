/*
 * Moshi-parsed location tied to an event through the idEvent key.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class Location(
	val id: Long,
	@Json(name = "idEvent") val eventId: Long,
	val name: String,
	val deleted: Boolean
)
