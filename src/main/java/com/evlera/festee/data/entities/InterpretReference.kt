/*
 * Moshi-parsed interpret record whose eventId, avatar and scheduledEvents come from the renamed
 * JSON keys idEvent, urlCoverPhoto and idsEventSchedules.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class InterpretReference(
	val id: Long,
	@Json(name = "idEvent") val eventId: Long,
	val name: String,
	@Json(name = "urlCoverPhoto") val avatar: String,
	val deleted: Boolean,
	val description: String?,
	@Json(name = "idsEventSchedules") val scheduledEvents: List<Long>,
	val links: List<Link>
)
