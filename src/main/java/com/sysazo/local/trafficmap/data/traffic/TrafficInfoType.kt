/*
 * Lists the kinds of traffic information the map shows, and pairs each kind with a color resource
 * for its icon and a string resource for its label.
 */
package com.sysazo.local.trafficmap.data.traffic

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.resources.ColorResources
import app.resources.StringIds

enum class TrafficInfoType(
        @ColorRes val iconColorRes: Int,
        @StringRes val textRes: Int
) {
    /**
     * 渋滞
     */
    JAM(
            ColorResources.traffic_map_text_info_type_color_jam,
            StringIds.traffic_map_text_info_type_jam
    ),

    /**
     * 混雑
     */
    CONGESTION(
            ColorResources.traffic_map_text_info_type_color_congestion,
            StringIds.traffic_map_text_info_type_congestion
    ),

    /**
     * 通行止
     */
    CLOSURE(
            ColorResources.traffic_map_text_info_type_color_closure,
            StringIds.traffic_map_text_info_type_closure
    ),

    /**
     * チェーン
     */
    CHAIN_REGULATION(
            ColorResources.traffic_map_text_info_type_color_chain_regulation,
            StringIds.traffic_map_text_info_type_chain_regulation
    ),

    /**
     * 事故
     */
    ACCIDENT(
            ColorResources.traffic_map_text_info_type_color_accident,
            StringIds.traffic_map_text_info_type_accident
    ),

    /**
     * 規制
     */
    REGULATION(
            ColorResources.traffic_map_text_info_type_color_regulation,
            StringIds.traffic_map_text_info_type_regulation
    )
}
