/*
 * Maps spot-size keys to a title ID and a scale factor; findByKey resolves a stored key, falling
 * back to MEDIUM.
 */
package com.sysazo.local.trafficmap.data.setting

import app.resources.StringIds

/**
 * 地図登録地点のサイズ
 *
 * @property key 切り替え用キー
 * @property displayResId 設定画面に表示するタイトル文字列ID
 */
enum class MapSpotSize(val key: String, val displayResId: Int, val scale: Float) {
    /**
     * Keys match by exact, case-sensitive equality, so findByKey("small") finds no entry and
     * returns MEDIUM, whose scale is 1.0f.
     */
    SMALL("SMALL", StringIds.setting_map_spot_size_small, .75f),
    MEDIUM("MEDIUM", StringIds.setting_map_spot_size_medium, 1.0f),
    LARGE("LARGE", StringIds.setting_map_spot_size_large, 1.2f),
    ;

    companion object {
        /**
         * 指定したキーに対する地図登録地点のサイズを取得する
         * @param targetKey 取得したい地図登録地点サイズのキー
         * @return もしキーに対応する地図登録地点サイズが存在しない場合はMEDIUMを返す
         */
        fun findByKey(targetKey: String) =
            values().find { it.key == targetKey } ?: MEDIUM
    }
}
