package com.sysazo.local.trafficmap.data.notification

import android.app.NotificationChannel

/**
 * 通知チャンネルインタフェース.
 */
interface IDriveNotificationChannel {

    /**
     * チャンネル初期化.
     * ロジック部分.
     */
    fun init(channel: NotificationChannel): NotificationChannel
}
