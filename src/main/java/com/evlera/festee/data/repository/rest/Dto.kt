package com.evlera.festee.data.repository.rest

import java.util.Calendar

/**
 * Scales server times by 1000, so 90 becomes 90000.
 */
fun Long.fromServerTimestamp() = this * 1000

/**
 * Scales local times down by 1000 for the server, so 90000 ms becomes 90.
 */
fun Calendar.toServerTimestamp() = timeInMillis / 1000
