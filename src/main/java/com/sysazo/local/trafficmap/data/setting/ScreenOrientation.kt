/*
 * Maps stored integer keys to title IDs and Android ActivityInfo orientation constants; findByKey
 * resolves a possibly null key.
 */
package com.sysazo.local.trafficmap.data.setting

import android.content.pm.ActivityInfo
import app.resources.StringIds

/**
 * 画面の回転方向
 *
 * @property key 切り替え用キー
 * @property displayResId 設定画面に表示するタイトル文字列ID
 * @property orientation AndroidのOrientationのコード
 */
enum class ScreenOrientation(val key: Int, val displayResId: Int, val orientation: Int) {
    /**
     * UNSPECIFIED leaves rotation to the system, while SENSOR follows the device's orientation
     * sensor.
     */
    AUTO_DEVICE_SCREEN(0, StringIds.setting_screen_orientation_device_auto, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    AUTO_APPLI_SCREEN(1, StringIds.setting_screen_orientation_application_auto, ActivityInfo.SCREEN_ORIENTATION_SENSOR),
    PORTRAIT(2, StringIds.setting_screen_orientation_portrait, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(3, StringIds.setting_screen_orientation_landscape, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    ;

    /**
     * A null key makes the let return null and the elvis yield false, so no entry matches and
     * findByKey(null) returns AUTO_DEVICE_SCREEN, as does an unknown key like 4; findByKey(3)
     * returns LANDSCAPE.
     */
    companion object {
        /**
         * 指定したキーに対する画面の回転方向を取得する
         * @param key 取得したい画面の回転方向のキー
         * @return もしキーに対応する画面の回転方向が存在しない、またはnullが指定された場合はAUTO_DEVICE_SCREENを返す
         */
        fun findByKey(key: Int?) =
            values().find { key?.let { k -> it.key == k } ?: false } ?: AUTO_DEVICE_SCREEN
    }
}
