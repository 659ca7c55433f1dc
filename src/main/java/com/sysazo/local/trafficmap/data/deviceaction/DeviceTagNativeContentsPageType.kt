/*
 * Lists the page names that a native contents device tag can target, each paired with the exact
 * string to match. findByType resolves a received string to its entry.
 */
package com.sysazo.local.trafficmap.data.deviceaction

/**
 * デバイスタグのネイティブコンテンツのページの定義。
 *
 */
enum class DeviceTagNativeContentsPageType(val type: String) {

    TOP_MENU("topmenu"),
    TRAFFIC("traffic"),
    REGULATION_INFO("regulationinfo"),
    LIVE_CAMERA("livecamera"),
    /**
     * Matching is on the whole string, so "livecamera_detail" never resolves to LIVE_CAMERA even
     * though it begins with "livecamera".
     */
    LIVE_CAMERA_DETAIL("livecamera_detail"),
    RAIN_SNOW("rainsnow"),
    SNOW("snow"),
    SPOT_ICON("spoticon"),
    MY_HOME("myhome"),
    SUPPORT_MAIL("supportmail"),
    FAQ("faq"),
    MY_SPOT("myspot"),
    OPINION("opinion"),
    FREE_WORD("freeword"),
    CHARGE("charge"),
    SETTING("setting"),
    APPLI_SETTING("appli_setting"),
    ROUTE_SETTING("route_setting"),
    /**
     * "routesearchresult" and "routesearch" (ROUTE_SEARCH_TOP) are separate entries; a prefix is
     * not enough to match.
     */
    ROUTE_RESULT("routesearchresult"),
    DRIVE_COURSE_ROUTE_SEARCH("drivecourse_route_search"),
    MAP_SETTING("map_setting"),
    NAVIGATION_SETTING("navigation_setting"),
    VOICE_SETTING("voice_setting"),
    DATA_SETTING("data_setting"),
    SPOT_DETAIL("spotdetail"),
    CARNAVI_REMOTE_CONTROL("carnaviremotecontrol"),
    SETTING_3D_NAVICHARA("setting_3d_navichara"),
    DRIVE_RECORDER_LIST("drive_recorder"),
    SETTING_DRIVE_RECORDER("setting_drive_recorder"),
    DRIVE_LOG("drive_log"),
    DRIVE_LOG_DETAIL("drive_log_detail"),
    MY_PAGE("mypage"),
    VEHICLE_REGISTER_TOP("vehicle_register_top"),
    VEHICLE_REGISTER_INFO("vehicle_register_info"),
    DRIVE_CONQUEST("drive_conquest"),
    READ_REFUEL_RECEIPT("read_refuel_receipt"),
    MEMBER("member"),
    BEGINNER_QUIZ("beginner_quiz"),
    ROUTE_SEARCH_TOP("routesearch"),
    AROUND_GAS_STATION("aroundgs"),
    AROUND_PARKING("aroundparking"),
    NEWS_PAGE("news"),
    GROUP_DRIVE_DETAIL("group_drive_detail"),
    TRAVEL_RALLY_DETAIL("travel_rally_detail"),
    /**
     * Unlike most entries, this string is camel case, and the comparison is case-sensitive, so
     * "beginnerregistertop" finds nothing.
     */
    BEGINNER_REGISTER_TOP("beginnerRegisterTop"),
    FULLMAP("fullmap"),
    /**
     * "map" and "fullmap" are separate pages.
     */
    MAP("map"),
    MENU("menu"),
    ACCOUNT("account"),
    INFO("info"),
    RAIN_FALL("rainfall"),
    TYPHOON("typhoon"),
    TRAFFIC_TEXT("traffictext"),
    EVENT_MAP("event_map");

    /**
     * Linear scan in declaration order; a null or unlisted type gives null, which callers must
     * handle.
     */
    companion object {

        /** タイプから種類を取得する */
        infix fun findByType(type: String?) = values().firstOrNull { it.type == type }
    }
}
