/*
 * Pairs an id with a flag saying whether it was read.
 */
package com.evlera.festee.data.entities

data class ReadNews(val id: Long, val read: Boolean)
