/*
 * Lists the places from which the member page can be opened, each paired with a string param that
 * identifies the entry point.
 */
package com.sysazo.local.trafficmap.data.member

import androidx.annotation.Keep

@Keep
enum class MemberPageFrom(val param: String) {
    NONE(""),
    VICS_TEXT("vics_text"),
    VICS_ON_TRAFFIC_MAP("vics_on_traffic_map"),
    /**
     * The param is not built from the constant name, so here it reads
     * traffic_detail_on_traffic_map.
     */
    TRAFFIC_DETAIL("traffic_detail_on_traffic_map"),
    TRAFFIC_PREDICTION("traffic_prediction"),
    MEMBER_INFO("member_info"),
    /**
     * The param has no underscore, unlike the constant name START_UP.
     */
    START_UP("startup"),
    VER_UP_POPUP_FREE_MEMBER("ver_up_popup_free_member"),
    HIGHWAY_MODE("highway_mode"),
    ROAD_INFORMATION_BOARD("road_information_board"),
    ORBIS_ALERT("orbis_alert"),
    AD_OFF("ad_off"),
    FIRST_INTRODUCTION("first_introduction"),
    TRAFFIC_FORECAST("traffic_forecast"),
    TRAFFIC_TEXT("traffic_text"),
    LIVE_CAMERA("live_camera"), // ライブカメラ
    IC_TRANSIT_TIME("ic_transit_time"),
    IC_IN_OUT_ARROW("ic_in_out_arrow"),
    HIGHWAY_MAP_ORBIS("highway_map_orbis"), // オービスの高速地図
    WEEKEND_LOCAL_PUSH("weekend_local_push"),
    FARE_SEARCH_RESULT_VICS("fare_search_result_vics"),
    LEGEND("legend"),
    LIVE_CAMERA_ON_ORDINARY_MAP("live_camera_on_ordinary_map"),
    ORBIS_ON_ORDINARY_MAP("orbis_on_ordinary_map"),
    /**
     * Renaming a constant leaves its sent param unchanged, because each param is spelled out by
     * hand.
     */
    EVENT_MAP_TRAFFIC_REGULATION("event_map_traffic_regulation"),
    FARE_SEARCH_RESULT_AD_HIDDEN("fare_search_result_ad_hidden"),
    FARE_SEARCH_ROUTE_HISTORY("fare_search_route_history");
}
