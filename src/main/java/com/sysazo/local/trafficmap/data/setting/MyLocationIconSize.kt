/*
 * Maps current-location icon size keys to a title ID and a size factor; findByKey resolves a
 * stored key and falls back to DEFAULT.
 */
package com.sysazo.local.trafficmap.data.setting

import app.resources.StringIds

/**
 * 現在地アイコンの大きさ
 *
 * @property key 切り替え用キー
 * @property displayResId 設定画面に表示するタイトル文字列ID
 */
enum class MyLocationIconSize(val key: String, val displayResId: Int, val size: Float) {
    /**
     * Keys are lowercase and matched case-sensitively, so "SMALL" resolves to DEFAULT; size drops
     * 1.0f, 0.8f, 0.6f down the list.
     */
    DEFAULT("default", StringIds.setting_map_my_location_icon_size_normal, 1.0f),
    SMALL("small", StringIds.setting_map_my_location_icon_size_small, 0.8f),
    X_SMALL("xsmall", StringIds.setting_map_my_location_icon_size_x_small, 0.6f)
    ;

    companion object {
        /**
         * 指定したキーに対する現在地アイコンの大きさを取得する
         * @param targetKey 取得したい現在地アイコンの大きさのキー
         * @return もしキーに対応する現在地アイコンの大きさが存在しない場合はDEFAULTを返す
         */
        fun findByKey(targetKey: String) =
            values().find { it.key == targetKey } ?: DEFAULT
    }
}
