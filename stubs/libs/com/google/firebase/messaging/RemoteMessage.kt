/*
 * Stand-in for RemoteMessage of com.google.firebase:firebase-messaging: holds only the members the
 * app uses and reads the message bundle by the library's keys ("gcm.n.title" and "gcm.n.body" for
 * the notification, every other key outside "google."/"gcm." for the data).
 */
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A push message, read from the bundle it arrives in.
 */
class RemoteMessage(private val bundle: Bundle) {

    /**
     * The message's data payload: every entry that is not one of the transport's own keys.
     */
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filterNot { key -> key.startsWith("google.") || key.startsWith("gcm.") || key in RESERVED_KEYS }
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
        const val NOTIFICATION_PREFIX = "gcm.n."
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
