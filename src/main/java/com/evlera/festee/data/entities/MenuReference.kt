/*
 * Holds one menu entry decoded with Moshi, where each @Json annotation maps a server key such as
 * idEvent or urlIcon onto a Kotlin property name. Equality and hashing are hand-written over the
 * same subset of fields. The companion object lists the known menuType numbers and actionType
 * strings.
 */
package com.evlera.festee.data.entities

import com.squareup.moshi.Json

data class MenuReference(val id: Long,
                         val name: String,
                         @Json(name = "idEvent") val eventId: Long,
                         @Json(name = "positionIndex") val position: Int,
                         val deleted: Boolean,
                         @Json(name = "urlIcon") val image: String?,
                         val actionType: String,
                         val actionData: ActionData?,
                         val menuId: Long,
                         val menuType: Int) {
    /**
     * content defaults to null, but id has no default, so code that builds this directly must pass
     * one.
     */
    data class ActionData(val content: String? = null, val id: Long?)

    // eventId and deleted are left out of the comparison
    override fun equals(other: Any?): Boolean {
        return other is MenuReference &&
                id == other.id &&
                position == other.position &&
                name == other.name &&
                image == other.image &&
                actionType == other.actionType &&
                menuId == other.menuId &&
                menuType == other.menuType &&
                actionData == other.actionData
    }

    // Hashes the same fields that equals compares, so equal references hash alike
    override fun hashCode() = listOf(id, position, name, image, actionType, menuId, menuType, actionData).hashCode()

    /**
     * Values to compare against menuType and actionType.
     */
    companion object {
        const val MENU_TYPE_BOTTOM = 0
        const val MENU_TYPE_SEPARATE = 1

        // These nine strings are the actionType values the code names.
        const val TYPE_HEADING = "heading"
        const val TYPE_HTML = "html"
        const val TYPE_MENU = "event-menu"
        const val TYPE_MAP = "event-map"
        const val TYPE_PLACES = "event-places"
        const val TYPE_SCHEDULE = "event-schedule"
        const val TYPE_INTERPRETS = "event-performers"
        const val TYPE_SETTINGS = "settings"
        const val TYPE_NEWS = "news"
    }
}
