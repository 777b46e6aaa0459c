/*
 * Holds one scheduled event, with its start and end as epoch milliseconds, and renders them as a
 * clock-time range.
 */
package com.evlera.festee.data.views

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class Event(
        val id: Long,
        val sessionId: Long,
        val name: String,
        val favourite: Boolean = false,
        val timeStart: Long,
        val timeEnd: Long,
        val description: String?,
        val locationId: Long?
) {
    /**
     * Uses the default zone and locale with an unpadded hour, so 9:05 to 22:30 gives "9:05 -
     * 22:30"; the dates are dropped.
     */
    fun parseTime() : String {
        val dateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
        val calendarStart = Calendar.getInstance()
        calendarStart.timeInMillis = timeStart
        val calendarEnd = Calendar.getInstance()
        calendarEnd.timeInMillis = timeEnd
        return dateFormat.format(calendarStart.time) + " - " + dateFormat.format(calendarEnd.time)
    }
}
