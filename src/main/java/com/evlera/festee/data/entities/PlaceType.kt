/*
 * Holds one place category decoded with Moshi, reading idEvent into eventId and urlIcon into
 * image.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class PlaceType(val id: Long,
                     @Json(name = "idEvent") val eventId: Long,
                     val name: String,
                     val visible: Boolean,
                     val deleted: Boolean,
                     @Json(name = "urlIcon") val image: String?)
