/*
 * Stand-in for RemoteMessage of com.google.firebase:firebase-messaging: holds only the members the
 * app uses, read from the bundle the message arrives in ("notification.title" and
 * "notification.body" for the notification, every other key for the data).
 */
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A push message, read from the bundle it arrives in.
 */
class RemoteMessage(private val bundle: Bundle) {

    /**
     * The message's data payload: every entry that is not part of the notification.
     */
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filterNot { key -> key.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
    }

    /**
     * The message's notification payload, null when the message carries none.
     */
    val notification: Notification? by lazy {
        if (bundle.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(bundle) else null
    }

    /**
     * The notification payload of a message.
     */
    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString(NOTIFICATION_PREFIX + "title")
        val body: String? = bundle.getString(NOTIFICATION_PREFIX + "body")
    }

    private companion object {
        const val NOTIFICATION_PREFIX = "notification."
    }
}
