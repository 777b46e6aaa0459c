package com.evlera.festee.logic.connection

import android.app.Application

/**
 * Observes the device's connection for the application that AppModule gives it. Nothing in the
 * app reads it, so it holds no members of its own.
 */
class ConnectionObserver(private val application: Application)
