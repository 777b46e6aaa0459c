/*
 * Holds one news item with its display time; read defaults to false.
 */
package com.evlera.festee.data.views

data class News(
        val id: Long,
        val name: String,
        val text: String,
        val image: String?,
        val displayTime: Long,
        val read: Boolean = false
)
