/*
 * Pairs each channel group's fixed id string with its name resource; the NOTICE channel uses
 * NOTICE's groupId when it is initialised.
 */
package com.sysazo.local.trafficmap.data.notification

import androidx.annotation.StringRes
import app.resources.StringIds

/**
 * ドライブアプリのチャンネルグループ定義.
 */
enum class DriveNotificationChannelGroup(
    val groupId: String,
    @StringRes val groupNameResId: Int
) {
    NOTICE(
        groupId = "notice", groupNameResId = StringIds.notification_group_name_notice
    ),
    IN_APP(
        groupId = "inapp", groupNameResId = StringIds.notification_group_name_in_app
    )
}
