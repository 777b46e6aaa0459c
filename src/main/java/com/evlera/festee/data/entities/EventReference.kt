/*
 * Moshi-parsed event reference; eventId is read from the JSON key idEvent.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class EventReference(
	val id: Long,
	@Json(name = "idEvent") val eventId: Long,
	val name: String,
	val visible: Boolean,
	val deleted: Boolean,
	val description: String?
)
