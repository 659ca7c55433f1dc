/*
 * Builds a DriveNotifier from notification extras carried by a broadcast intent, then shows it and
 * posts it. createDriveNotifier checks the required extras one after another and returns null at
 * the first one that fails. In that case onReceive does nothing. Otherwise show(context) runs
 * before postNotification().
 */
package com.sysazo.local.trafficmap.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.LargeIconTypes
import com.sysazo.local.trafficmap.data.notification.NotificationPriorities
import app.notification.DriveNotifier

class NotificationTimerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        createDriveNotifier(context, intent)?.apply {
            show(context)
            postNotification()
        }
    }

    private fun createDriveNotifier(context: Context, intent: Intent): DriveNotifier? {
        val channelId = intent.getStringExtra("NOTIFICATION_CHANNEL_ID") ?: return null
        // The channel id must resolve to a known DriveNotificationChannel; otherwise no
        // notification is built.
        val channel = DriveNotificationChannel.findById(channelId, context) ?: return null

        // The default of -1 marks a missing id, and any negative id is rejected. For example, 0 is
        // accepted and -1 is not.
        val notificationId = intent.getIntExtra("NOTIFICATION_NOTIFY_ID", -1).takeIf { it >= 0 } ?: return null
        // Title, message and device tag URL must all be non-blank; a value of only spaces counts
        // as missing.
        val title = intent.getStringExtra("NOTIFICATION_TITLE")?.takeIf { it.isNotBlank() } ?: return null
        val message = intent.getStringExtra("NOTIFICATION_MESSAGE")?.takeIf { it.isNotBlank() } ?: return null
        val deviceTagUrl = intent.getStringExtra("NOTIFICATION_DEVICE_TAG_URL")?.takeIf { it.isNotBlank() } ?: return null
        // Priority, icon and picture are optional. Their keys go to the lookups even when absent,
        // and a missing picture is passed as null.
        val priority = NotificationPriorities.getPriorityForKey(intent.getStringExtra("NOTIFICATION_PRIORITY_KEY"))
        val icon = LargeIconTypes.getLargeIcon(intent.getStringExtra("NOTIFICATION_LARGE_ICON_KEY"))
        val picture = intent.getParcelableExtra<Bitmap>("NOTIFICATION_BIG_PICTURE")

        return DriveNotifier(channel, notificationId, title, message, deviceTagUrl, priority, icon, picture)
    }
}
