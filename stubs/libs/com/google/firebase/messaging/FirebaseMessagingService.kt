/*
 * Stand-in for FirebaseMessagingService of com.google.firebase:firebase-messaging: a plain Android
 * Service holding only the members the app uses, so the app's push service builds and runs
 * without Google Play services and a Firebase project.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Delivers each intent it is started with that carries extras to [onMessageReceived], as a
 * [RemoteMessage] built from those extras, on the main thread before the start is stopped.
 */
abstract class FirebaseMessagingService : Service() {

    /**
     * Called for every message received.
     */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { onMessageReceived(RemoteMessage(it)) }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
