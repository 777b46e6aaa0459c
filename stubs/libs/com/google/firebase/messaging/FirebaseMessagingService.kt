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
 * Delivers the intents it is started with: a new-token intent to [onNewToken], any other intent
 * carrying extras to [onMessageReceived] as a [RemoteMessage] built from those extras. Each is
 * handled on the main thread before the start is stopped.
 */
abstract class FirebaseMessagingService : Service() {

    /**
     * Called for every message received.
     */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /**
     * Called when a new registration token is issued for this app instance.
     */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        when {
            intent?.action == ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
            extras != null -> onMessageReceived(RemoteMessage(extras))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
