/*
 * Writes the route delete/restore flag as a boolean under a fixed key in the config_user_setting
 * preferences file, through SharedPrefs.
 */
package com.sysazo.local.trafficmap.infra

import app.model.TrafficSettings
import app.ui2.SharedPrefs

class UserSettingRepository(private val pref: TrafficSettings) {

    /**
     * ルート削除復帰フラグを保存
     */
    fun saveDeleteRestoreRoute(isDelete: Boolean) {
        SharedPrefs.putPrefBoolean(
            pref.context,
            "config_user_setting",
            "PREF_KEY_DELETE_RESTORE_ROUTE_FLAG",
            isDelete
        )
    }
}
