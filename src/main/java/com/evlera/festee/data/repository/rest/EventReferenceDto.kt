/*
 * Maps a server schedule entry and its nested sessions to entities: toEventReference keeps the
 * entry's own fields, while toSessions converts each SessionDto.
 */
package com.evlera.festee.data.repository.rest

import com.evlera.festee.data.entities.EventReference
import com.evlera.festee.data.entities.Session
import com.squareup.moshi.Json

data class EventReferenceDto(
    val id: Long,
    @Json(name = "idEvent") val eventId: Long,
    val name: String,
    val visible: Boolean,
    val deleted: Boolean,
    val description: String?,
    val sessions: List<SessionDto>
) {

    fun toEventReference(): EventReference {
        return EventReference(id, eventId, name, visible, deleted, description)
    }

    fun toSessions(): List<Session> = sessions.map {
        // A deleted entry marks every one of its sessions deleted.
        it.toSession().copy(deleted = deleted || it.deleted)
    }
}
