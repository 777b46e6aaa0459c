/*
 * Maps an app menu item from JSON, renaming idEvent, positionIndex and urlIcon, then flattens the
 * nested eventAppMenu into MenuReference's last two arguments.
 */
package com.evlera.festee.data.repository.rest

import com.evlera.festee.data.entities.MenuReference
import com.squareup.moshi.Json

data class MenuDto(
    val id: Long,
    val name: String,
    @Json(name = "idEvent") val eventId: Long,
    @Json(name = "positionIndex") val position: Int,
    val deleted: Boolean,
    @Json(name = "urlIcon") val image: String?,
    val actionType: String,
    val actionData: MenuReference.ActionData?,
    val eventAppMenu: EventAppMenu
) {
    /**
     * Nested JSON object; toMenuReference copies only its id and type.
     */
    data class EventAppMenu(val id: Long, val type: Int)

    fun toMenuReference(): MenuReference {
        return MenuReference(
            id, name, eventId, position, deleted, image, actionType, actionData,
            eventAppMenu.id, eventAppMenu.type
        )
    }
}
