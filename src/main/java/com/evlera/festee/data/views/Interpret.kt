/*
 * Holds an interpret's display data, scheduled event ids and links; only favourite is mutable, and
 * it defaults to false.
 */
package com.evlera.festee.data.views

import com.evlera.festee.data.entities.Link

data class Interpret(
        val id: Long,
        val name: String,
        val avatar: String,
        val description: String?,
        val scheduledEvents: List<Long>,
        val links: List<Link>,
        var favourite: Boolean = false
)
