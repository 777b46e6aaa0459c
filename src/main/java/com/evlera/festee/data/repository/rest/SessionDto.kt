/*
 * Maps a scheduled session from JSON, converting its server start and end times to local
 * milliseconds.
 */
package com.evlera.festee.data.repository.rest

import com.evlera.festee.data.entities.Session
import com.squareup.moshi.Json

data class SessionDto(
    val id: Long,
    @Json(name = "idEventSchedule") val parentId: Long,
    @Json(name = "startAt") val timeStart: Long,
    @Json(name = "endAt") val timeEnd: Long,
    @Json(name = "idEventPlaceLocation") val locationId: Long?,
    val deleted: Boolean
) {
    fun toSession(): Session {
        // fromServerTimestamp multiplies by 1000, so startAt 90 becomes timeStart 90000.
        return Session(
            id, parentId, timeStart.fromServerTimestamp(), timeEnd.fromServerTimestamp(),
            locationId, deleted
        )
    }
}
