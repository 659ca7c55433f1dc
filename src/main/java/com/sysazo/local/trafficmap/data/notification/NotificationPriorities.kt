/*
 * Turns a priority key from FCM information into a Notification priority value.
 */
package com.sysazo.local.trafficmap.data.notification

import android.app.Notification
import android.text.TextUtils

/**
 * FCM情報から取得したデータを元に通知の優先度を返す.
 */
enum class NotificationPriorities(val key: String, val priority: Int) {
    MIN("min", Notification.PRIORITY_MIN),
    MID("mid", Notification.PRIORITY_LOW),
    MAX("max", Notification.PRIORITY_MAX);

    companion object {
        fun getPriorityForKey(key: String?): NotificationPriorities {
            // A null, empty or unknown key falls back to MID, whose value is PRIORITY_LOW; e.g.
            // "high" gives MID.
            if (TextUtils.isEmpty(key)) return MID
            return NotificationPriorities.values().firstOrNull {
                TextUtils.equals(it.key, key)
            } ?: return MID
        }
    }
}
