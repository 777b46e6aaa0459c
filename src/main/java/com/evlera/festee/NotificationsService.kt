/*
 * Turns each incoming push message into a news refresh and a shown notification. The service
 * injects itself from the application's component on every message, then asks NewsRepository to
 * refresh, and then builds the notification. Title and body come from the message's notification
 * part, falling back to the data map's "title" and "body" entries. Every data entry is copied as a
 * string extra into the intent that reopens SplashActivity.
 */
package com.evlera.festee

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.evlera.festee.data.repository.NewsRepository
import com.evlera.festee.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

/**
 * The app's push service: every message refreshes the news and is shown as a notification that
 * opens the app with the message's data as extras.
 */
class NotificationsService : FirebaseMessagingService() {

    @Inject
    lateinit var newsRepository: NewsRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Injection happens here, on every message, rather than at creation, and it must come
        // before newsRepository is touched.
        super.onMessageReceived(remoteMessage)
        (application as FesteeApplication).appComponent.inject(this)

        newsRepository.triggerRefresh()

        // A data-only message carries its title and text in the data.
        showNotification(
            remoteMessage.notification?.title ?: remoteMessage.data[KEY_TITLE],
            remoteMessage.notification?.body ?: remoteMessage.data[KEY_BODY],
            remoteMessage.data
        )
    }

    private fun showNotification(title: String?, text: String?, data: Map<String, String>) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist from API 26 on; creating the "news" channel again on each message is
        // harmless, and the channel's visible name is the app's label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        val extras = Bundle()
        data.forEach { (key, value) -> extras.putString(key, value) }
        // Each notification gets its own id, so its pending intent keeps its own extras.
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        // The notification id is also the request code, so pending intents of different
        // notifications stay apart. FLAG_UPDATE_CURRENT puts the current extras into a matching
        // one, and FLAG_IMMUTABLE keeps other apps from changing it.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            Intent(this, SplashActivity::class.java)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "news"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
    }
}
