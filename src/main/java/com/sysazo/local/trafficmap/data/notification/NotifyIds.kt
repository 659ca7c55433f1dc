/*
 * Fixed notification ids, one for notices and one for debug use.
 */
package com.sysazo.local.trafficmap.data.notification

/**
 * 通知ID.
 */
class NotifyIds {
    companion object {
        // お知らせ
        const val NOTICE = 100

        // デバッグ用
        const val DEBUG = 9999
    }
}
