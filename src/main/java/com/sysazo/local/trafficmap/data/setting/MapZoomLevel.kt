/*
 * Pairs each zoom setting with a stored integer key, a map zoom value and a title ID; findByKey
 * resolves a stored key to an entry.
 */
package com.sysazo.local.trafficmap.data.setting

import app.resources.StringIds

/**
 * 地図のズームレベル
 *
 * @property key 切り替え用キー
 * @property zoomIndex 地図に適用するズームレベル
 * @property displayResId 設定画面に表示する文字列ID
 */
enum class MapZoomLevel(val key: Int, val zoomIndex: Float, val displayResId: Int) {
    /**
     * NO_FIX is the only entry with a negative zoomIndex, and it is also what findByKey returns
     * for a key with no entry, such as 13.
     */
    NO_FIX(0, -1.0f, StringIds.setting_map_zoom_level_no_fix),
    /**
     * Keys run 0 to 12 in declaration order, and zoomIndex falls as the distance grows, from 13.0f
     * here to 0.5f at 100 km; the steps are uneven, e.g. 10.0f to 8.0f between 200 m and 500 m.
     */
    METER_20(1, 13.0f, StringIds.setting_map_zoom_level_20_meter),
    METER_50(2, 12.0f, StringIds.setting_map_zoom_level_50_meter),
    METER_100(3, 11.0f, StringIds.setting_map_zoom_level_100_meter),
    METER_200(4, 10.0f, StringIds.setting_map_zoom_level_200_meter),
    METER_500(5, 8.0f, StringIds.setting_map_zoom_level_500_meter),
    METER_1000(6, 7.0f, StringIds.setting_map_zoom_level_1_kilo_meter),
    METER_2000(7, 6.0f, StringIds.setting_map_zoom_level_2_kilo_meter),
    METER_5000(8, 5.0f, StringIds.setting_map_zoom_level_5_kilo_meter),
    METER_10000(9, 4.0f, StringIds.setting_map_zoom_level_10_kilo_meter),
    METER_20000(10, 3.5f, StringIds.setting_map_zoom_level_20_kilo_meter),
    METER_50000(11, 2.0f, StringIds.setting_map_zoom_level_50_kilo_meter),
    METER_100000(12, 0.5f, StringIds.setting_map_zoom_level_100_kilo_meter),
    ;

    companion object {
        /**
         * 指定したキーに対するズームレベルを取得する
         * @param targetId 取得したいズームレベルのキー
         * @return もしキーに対応するズームレベルが存在しない場合はNO_FIXを返す
         */
        fun findByKey(targetId: Int) =
            values().find { it.key == targetId } ?: NO_FIX
    }
}
