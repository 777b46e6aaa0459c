/*
 * Holds one news item decoded with Moshi. As a plain class, it compares by identity.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

class NewsReference(val id: Long,
                    @Json(name = "imageUrl") val image: String?,
                    val name: String,
                    val text: String,
                    @Json(name = "created_at") val displayTime: Long,
                    val deleted: Boolean)
