/*
 * Holds a place's display data, location and type ids, and links; favourite is mutable, nullable
 * and has no default.
 */
package com.evlera.festee.data.views

import com.evlera.festee.data.entities.Link

data class Place(
        val id: Long,
        val name: String,
        val image: String?,
        val locationIds: List<Long>,
        val typeIds: List<Long>,
        val description: String?,
        val visible: Boolean,
        val links: List<Link>,
        var favourite: Boolean?
)
