/*
 * Builds a notification whose tap opens a view intent for a URL, then posts it on request. show
 * must run before postNotification. show creates the notification and caches the
 * NotificationManager in mutable fields. postNotification notifies and logs an analytics event
 * only when the notification has been built. An optional resource large icon and an optional
 * big-picture bitmap are added when given.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.LargeIconTypes
import com.sysazo.local.trafficmap.data.notification.NotificationPriorities
import java.util.Calendar
import app.analytics.AnalyticsLogger

class DriveNotifier(
    val channel: DriveNotificationChannel,
    val notificationId: Int,
    val title: String,
    val message: String,
    val deviceTagUrl: String,
    val notifyPriority: NotificationPriorities = NotificationPriorities.MID,
    val largeIconType: LargeIconTypes? = null,
    val largeIcon: Bitmap? = null
) {
    /**
     * Stays null until show builds it, and postNotification does nothing while it is null.
     */
    var notification: Notification? = null
    var notificationManager: NotificationManager? = null

    companion object DriveNotifierCompanion

    fun show(context: Context) {
        // A URL without the fixed prefix gets it prepended first, so "foo" becomes the prefix
        // followed by "/foo".
        val landmarkIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(checkURLProtocol(deviceTagUrl)))
        // Request code 0 with FLAG_IMMUTABLE, so the receiver cannot change the wrapped view
        // intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, landmarkIntent, PendingIntent.FLAG_IMMUTABLE)
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // channel.id is a string resource id resolved here, and the resulting string must match a
        // channel registered with the system for the notification to appear on Android O and
        // later.
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(channel.id))
        // 画面上部に出るものの文言
        notificationBuilder.setTicker(title)
        //通知センターに出る文言
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setWhen(Calendar.getInstance().timeInMillis)
        // Auto-cancel dismisses the notification once the user taps it.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setCategory("recommendation")
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notify)
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.ic_stat_notify_color))
        notificationBuilder.setPriority(notifyPriority.priority)
        // 通知をタップした時のIntentを設定する
        notificationBuilder.setContentIntent(pendingIntent)
        // largeIcon
        largeIconType?.let {
            // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
            // large icon is then skipped without failing.
            val icon = BitmapFactory.decodeResource(context.resources, it.iconRes)
            if (icon != null) {
                notificationBuilder.setLargeIcon(icon)
            }
        }
        // BigPictureStyle で画像を表示する
        largeIcon?.let {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(it)
            // The bitmap replaces any default style, so the expanded notification shows it as a
            // big picture.
            notificationBuilder.setStyle(bigPictureStyle)
        }
        notification = notificationBuilder.build()
    }

    // urlにprotocolが付いていなくてもいけるようにするために足りないprotocolをつける
    private fun checkURLProtocol(url: String): String {
        // Only the exact prefix is checked, so a string with any other scheme is also prefixed.
        return if (!url.startsWith("launchapp://trafficmap.example")) {
            "launchapp://trafficmap.example/" + url
        } else url
    }

    fun postNotification() {
        if (notification != null) {
            notificationManager?.notify(notificationId, notification!!)
            // The event label joins title and message with an underscore, for example
            // "Title_Body", and is logged only after notify is called.
            AnalyticsLogger.logEvent("Notification集計", "${title}_${message}")
        }
    }
}
