package com.evlera.festee.data.repository.rest

/**
 * Scales server times by 1000, so 90 becomes 90000.
 */
fun Long.fromServerTimestamp() = this * 1000
