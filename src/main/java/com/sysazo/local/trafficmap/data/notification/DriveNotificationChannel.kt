/*
 * Describes the app's notification channels. Each constant holds string resources for its channel
 * id and name, an importance and an enabled flag, and it fills in the rest of a new channel in
 * init. initChannels builds and returns channels without registering them. findById maps an id
 * string back to its constant.
 */
package com.sysazo.local.trafficmap.data.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import app.resources.StringIds

/**
 * ドライブアプリのチャンネルID定義.
 */
enum class DriveNotificationChannel(
    @StringRes val id: Int,
    @StringRes val nameResId: Int,
    val importance: Int,
    val enabled: Boolean
) : IDriveNotificationChannel {
    NOTICE(
        id = StringIds.notification_channel_id_notice,
        nameResId = StringIds.notification_channel_name_notice,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        enabled = true
    ) {
        // Puts the channel in the NOTICE group by its id string and turns off vibration; apply
        // returns the same channel object it was given.
        override fun init(channel: NotificationChannel): NotificationChannel {
            return channel.apply {
                group = DriveNotificationChannelGroup.NOTICE.groupId
                enableVibration(false)
            }
        }
    };

    companion object {
        /**
         * idで文字列でチャンネルを検索して返却する.
         */
        fun findById(id: String, context: Context): DriveNotificationChannel? {
            // Each constant's id resource is resolved and compared as text, so the lookup scans
            // every constant and returns null when no resolved id equals the given string.
            return DriveNotificationChannel.values()
                .firstOrNull { context.getString(it.id) == id }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun initChannels(context: Context): List<NotificationChannel> {
            // Disabled constants are filtered out before anything is built, so the list can be
            // shorter than values().
            return DriveNotificationChannel.values()
                .filter { it.enabled }
                .map {
                    it.init(
                        NotificationChannel(
                            context.getString(it.id),
                            context.getString(it.nameResId),
                            it.importance
                        )
                    )
                }
        }
    }
}
