/*
 * Lists the main-menu rows as constants holding Android resource ids for title, icon and
 * description; the click and checked-change wrappers in this package hand these constants back so
 * handlers know which row fired.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.R

/**
 * The rows of the main menu: a title, an optional icon and an optional description line. The
 * switch rows and the map colour row always have an icon.
 */
enum class MainMenuItemType(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int? = null,
    @StringRes val descriptionResId: Int? = null
) {
    /**
     * Declaration order sets each entry's ordinal and its place in values(); entries given only a
     * title leave icon and description null.
     */
    MEMBER_INFO(R.string.main_menu_member_info),
    /**
     * The named argument skips the icon, making this the only entry with a description but no
     * icon.
     */
    FREE_MEMBER_INFO(R.string.main_menu_free_member_info, descriptionResId = R.string.main_menu_free_member_info_description),
    TRAFFIC_TEXT(R.string.main_menu_traffic_text),
    LIVE_CAMERA(R.string.label_live_camera_top),
    TRAFFIC_CALENDAR(R.string.label_traffic_calendar),
    TRAFFIC_FORECAST(R.string.label_traffic_forecast_tab),
    HIGHWAY_MODE(R.string.main_menu_highway_mode, R.drawable.ic_main_menu_highway_mode, R.string.main_menu_highway_mode_description),
    ROAD_INFORMATION_BOARD(R.string.main_menu_road_information_board, R.drawable.ic_main_menu_road_information_board, R.string.main_menu_road_information_board_description),
    ORBIS_ALERT(R.string.main_menu_orbis_alert, R.drawable.ic_main_menu_orbis_alert, R.string.main_menu_orbis_alert_description),
    /**
     * The only entry with an icon but no description; its icon is the automatic map colour one.
     */
    MAP_COLOR_SETTING(R.string.main_menu_map_color_setting, R.drawable.ic_map_color_auto_small),
    AD_OFF(R.string.main_menu_ad_off),
    OPINION(R.string.label_opinion),
    CONTACT(R.string.main_menu_contact),
    SUPPORT_NUMBER(R.string.main_menu_support_number),
    NEWS(R.string.main_menu_news),
    PRIVACY_SETTING(R.string.main_menu_privacy_setting),
    ABOUT_THIS_APP(R.string.main_menu_about_this_app),
    PROMOTE_DRIVE(R.string.main_menu_promote_drive, R.drawable.ic_main_menu_promote_drive, R.string.main_menu_promote_drive_description)
}
