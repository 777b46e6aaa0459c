package com.evlera.festee.data.entities

import com.squareup.moshi.Json

/**
 * <p>The main information about a festival.</p>
 */
data class RootEvent(
    /**
     * Unique identifier.
     */
    val id: Long,

    /**
     * The name of the festival.
     */
    val name: String,

    /**
     * Determines whether or not this festival is visible to the application. Invisible
     * festivals should be handled appropriately.
     */
    val visible: Boolean,

    /**
     * Determines whether or not this festival is "deleted". Deleted festivals should be handled
     * appropriately.
     */
    val deleted: Boolean,

    /**
     * The date this festival starts on. Format: [TIME_FORMAT]
     */
    @Json(name = "date_from")
    val dateFrom: String,

    /**
     * The date this festival ends on. Format: [TIME_FORMAT]
     */
    @Json(name = "date_to")
    val dateTo: String,

    /**
     * A URL to the cover image for the festival. It might be null.
     */
    @Json(name = "urlCoverPhoto")
    val image: String?,

    /**
     * A list of all maps associated with the festival.
     */
    val maps: List<MapReference>
) {
    /**
     * One entry of maps. Its image URL comes from "urlImage" and, unlike the festival cover image,
     * is declared non-null.
     */
    data class MapReference(
        /**
         * The name of the map.
         */
        val name: String,

        /**
         * A URL to the image of the map.
         */
        @Json(name = "urlImage")
        val  image: String
    )

    /**
     * Holds only a day with no time of day or zone, so parsing dateFrom or dateTo with
     * SimpleDateFormat gives midnight in the parser's time zone.
     */
    companion object {
        /**
         * {@link SimpleDateFormat} time format for the values held within {@link #dateFrom} and
         * {@link #dateTo}.
         */
        const val TIME_FORMAT = "yyyy-MM-dd"
    }
}
