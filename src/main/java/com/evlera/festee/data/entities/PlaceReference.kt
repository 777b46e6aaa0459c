/*
 * Holds one place decoded with Moshi, with four server keys renamed to clearer properties.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

/**
 * locationIds and typeIds hold plain Long ids, not the referenced objects. image and description
 * are the only nullable fields.
 */
data class PlaceReference(val id: Long,
                          @Json(name = "idEvent") val eventId: Long,
                          val name: String,
                          val priority: Int,
                          val visible: Boolean,
                          val deleted: Boolean,
                          @Json(name = "urlCoverPhoto") val image: String?,
                          @Json(name = "idsLocations") val locationIds: List<Long>,
                          @Json(name = "idsTypes") val typeIds: List<Long>,
                          val links: List<Link>,
                          val description: String?)
