/*
 * Maps road filter keys to a title ID and an optional RoadType; findByKey resolves a stored key
 * and falls back to ALL.
 */
package com.sysazo.local.trafficmap.data.setting

import app.resources.StringIds
import app.traffic.RoadType

/**
 * レイヤーとして表示する道路タイプのフィルター
 *
 * @property key 切り替え用キー
 * @property displayResId 設定画面に表示するタイトル文字列ID
 */
enum class TrafficRoadTypeFilter(val key: String, val displayResId: Int, val roadType: RoadType?) {
    /**
     * ALL, PROBE and NONE each carry a null roadType, so roadType alone cannot tell these three
     * apart; compare the entry itself.
     */
    ALL("all", StringIds.setting_map_traffic_line_filter_all, null),
    EXPRESS("express", StringIds.setting_map_traffic_line_filter_express, RoadType.EXPRESS),
    ORDINARY("ordinary", StringIds.setting_map_traffic_line_filter_ordinary, RoadType.ORDINARY),
    PROBE("probe", StringIds.setting_map_traffic_line_filter_probe, null),
    NONE("none", StringIds.setting_map_traffic_line_filter_none, null),
    ;

    companion object {
        /**
         * 指定したキーに対する交通情報ラインのタイプを取得する
         * @param targetKey 取得したい交通情報ラインのタイプのキー
         * @return もしキーに対応する交通情報ラインのタイプが存在しない場合はALLを返す
         */
        fun findByKey(targetKey: String) =
            values().find { it.key == targetKey } ?: ALL
    }
}
