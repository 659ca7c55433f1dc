/*
 * Maps each enum constant to the string held in its key field. That string, not the constant name,
 * is the identifier used for the lookup, and a few strings do not match their constant names.
 */
package com.sysazo.local.trafficmap.data.remoteconfig

enum class RemoteConfigKey(
    val key: String
) {
    FIRST_MEMBER_DESCRIPTION("first_member_description"),
    MEMBER_INDUCTION_SPAN("member_induction_span"),
    FULL_SCREEN_AD_INTERVAL("full_screen_ad_interval"),
    FULL_SCREEN_AD_ENABLE("full_screen_ad_enable"),
    ENABLE_APP_OPEN_AD("enable_app_open_ad"),
    INTERVAL_APP_OPEN_AD("interval_app_open_ad"),
    /**
     * The key text names an interval and does not mirror the constant name, so renaming the
     * constant leaves the looked-up key unchanged.
     */
    START_DATE_TIME_FROM_INSTALL_APP_OPEN_AD("start_interval_from_install_app_open_ad"),
    ENABLE_APP_OPEN_AD_TO_FOREGROUND("enable_app_open_ad_to_foreground"),
    ENABLE_REVIEW_PROMOTE_DIALOG("enable_review_promote_dialog"),
    ENABLE_FREE_MEMBER_VER_UP_DIALOG("enable_free_member_ver_up_dialog"),
    ENABLE_IC_SEARCH_AUTOCOMPLETE("enable_ic_search_autocomplete"),
    LOCAL_PUSH_FIRST_WEEKEND("local_push_first_weekend"),
    USER_INDUCTION_IMAGE_URL("user_induction_image_url"),
    IC_TRANSIT_TIME_IN_APP_REVIEW("ic_transit_time_in_app_review"),
    /**
     * The key string has an extra suffix beyond the constant name, so any lookup must use this
     * exact text.
     */
    TRAFFIC_MAP_TIME_SLIDER_MEMBER_INDUCTION_HAS_IMAGE("traffic_map_time_slider_member_induction_has_image_2024"),
    TRAFFIC_MAP_PROBE_LINE_TAP_INDUCTION("traffic_map_probe_line_tap_induction"),
}
