/*
 * Defines a constant request code for use with PendingIntent.
 */
package com.sysazo.local.trafficmap.data.intent

/**
 * PendingIntentにおいて使われるRequestCodeの定義
 */
class PendingIntentRequestCode {

    companion object {
        const val REQUEST_CODE_DATE_LOCAL_PUSH_FIRST_WEEKEND = 10000
    }
}
