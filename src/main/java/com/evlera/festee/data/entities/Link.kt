/*
 * Moshi-parsed link whose target comes from url and image from urlIcon.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class Link(
	val name: String,
	@Json(name = "url") val target: String,
	@Json(name = "urlIcon") val image: String?,
	val type: String
) {
	/**
	 * String constants for the type field.
	 */
	companion object {
		const val TYPE_WEB = "web"
		const val TYPE_PHONE = "phone"
		const val TYPE_EMAIL = "email"
	}
}
