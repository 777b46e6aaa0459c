package com.evlera.festee.logic.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * A dialog holding only an indeterminate progress bar, which the user cannot dismiss. It is not
 * shown yet.
 */
fun Context.createProgressDialog(): MaterialDialog =
    MaterialDialog(this)
        .customView(view = ProgressBar(this), noVerticalPadding = true)
        .cancelable(false)
        .cancelOnTouchOutside(false)

/**
 * Opens the system's notification settings of this app.
 */
fun Context.openAppNotificationSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
    }
    startOutside(intent)
}

/**
 * Same as [Context.openAppNotificationSettings], with the context passed as an argument.
 */
@JvmName("openAppNotificationSettingsOf")
fun openAppNotificationSettings(context: Context) = context.openAppNotificationSettings()

/**
 * Opens the url in the browser (or another app that views it).
 */
fun Context.openWebUrl(url: String) {
    startOutside(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Same as [Context.openWebUrl], with the context passed as an argument.
 */
@JvmName("openWebUrlOf")
fun openWebUrl(context: Context, url: String) = context.openWebUrl(url)

/**
 * Opens the dialer with the number filled in.
 */
fun Context.openPhoneCall(phoneNumber: String) {
    startOutside(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
}

/**
 * Same as [Context.openPhoneCall], with the context passed as an argument.
 */
@JvmName("openPhoneCallOf")
fun openPhoneCall(context: Context, phoneNumber: String) = context.openPhoneCall(phoneNumber)

/**
 * Opens an e-mail app with a new message to the address.
 */
fun Context.openSendEmail(email: String) {
    startOutside(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
}

/**
 * Same as [Context.openSendEmail], with the context passed as an argument.
 */
@JvmName("openSendEmailOf")
fun openSendEmail(context: Context, email: String) = context.openSendEmail(email)

/**
 * Starts an activity of another app; outside an activity it runs in a new task.
 */
private fun Context.startOutside(intent: Intent) {
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
