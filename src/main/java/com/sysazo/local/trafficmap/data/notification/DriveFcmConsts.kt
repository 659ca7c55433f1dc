/*
 * Names the keys under which FCM information carries its URL, title, message, priority and icon
 * values, as compile-time string constants.
 */
package com.sysazo.local.trafficmap.data.notification

/**
 * FCM情報で使用される固定値.
 */
class DriveFcmConsts {
    companion object {
        const val EXTRA_FCM_URL = "firebaseUrl"
        const val EXTRA_TITLE = "title"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_URL = "url"
        const val EXTRA_PRIORITY = "priority"
        const val EXTRA_LARGE_ICON = "large_icon"
        const val EXTRA_BIG_PICTURE_URL = "big_picture_url"
    }
}
