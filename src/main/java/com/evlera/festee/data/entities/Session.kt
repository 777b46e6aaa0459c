package com.evlera.festee.data.entities

import com.squareup.moshi.Json

/**
 * Represents a single performance.
 */
data class Session(
    /**
     * Unique id.
     */
    val id: Long,

    /**
     * Id of the parent [EventReference]
     */
    @Json(name = "idEventSchedule")
    val parentId: Long,

    /**
     * Start time of the session.
     */
    @Json(name = "startAt")
    val timeStart: Long,

    /**
     * End time of the session.
     */
    @Json(name = "endAt")
    val timeEnd: Long,

    /**
     * Location on the map where the artist performs.
     */
    @Json(name = "idEventPlaceLocation")
    val locationId: Long?,

    /**
     * Determines whether or not this session has been "deleted" on the Api providers side.
     */
    val deleted: Boolean
)
