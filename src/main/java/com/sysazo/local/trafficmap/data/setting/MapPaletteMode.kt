/*
 * Map color palette choices, each tying a stored key to a LightingMode, two label strings and
 * three icons: small, unselected and selected. findByKey maps a stored key back to an entry and
 * falls back to AUTO.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds
import app.traffic.LightingMode

/**
 * Each entry passes mode straight through to a LightingMode value of the same meaning: AUTO to
 * AUTOMATIC, DAY to DAY and NIGHT to NIGHT.
 */
enum class MapPaletteMode(
    val key: String,
    @StringRes val displayResId: Int,
    @StringRes val displaySettingResId: Int,
    val mode: LightingMode,
    @DrawableRes val smallIconRes: Int,
    @DrawableRes val unSelectedIconRes: Int,
    @DrawableRes val selectedIconRes: Int,
) {
    AUTO(
        key = "auto",
        displayResId = StringIds.setting_map_map_color_auto,
        displaySettingResId = StringIds.setting_map_map_color_auto_setting,
        mode = LightingMode.AUTOMATIC,
        smallIconRes = DrawableResources.ic_map_color_auto_small,
        unSelectedIconRes = DrawableResources.ic_map_color_auto_unselected,
        selectedIconRes = DrawableResources.ic_map_color_auto_selected,
    ),
    /**
     * DAY uses the "light" icon drawables and NIGHT uses the "dark" ones, so icon names do not
     * follow the keys.
     */
    DAY(
        key = "day",
        displayResId = StringIds.setting_map_map_color_day,
        displaySettingResId = StringIds.setting_map_map_color_day_setting,
        mode = LightingMode.DAY,
        smallIconRes = DrawableResources.ic_map_color_light_small,
        unSelectedIconRes = DrawableResources.ic_map_color_light_unselected,
        selectedIconRes = DrawableResources.ic_map_color_light_selected,
    ),
    NIGHT(
        key = "night",
        displayResId = StringIds.setting_map_map_color_night,
        displaySettingResId = StringIds.setting_map_map_color_night_setting,
        mode = LightingMode.NIGHT,
        smallIconRes = DrawableResources.ic_map_color_dark_small,
        unSelectedIconRes = DrawableResources.ic_map_color_dark_unselected,
        selectedIconRes = DrawableResources.ic_map_color_dark_selected,
    );

    companion object {
        /**
         * The match is exact and case-sensitive, so "Day" or an empty key give AUTO.
         */
        fun findByKey(targetKey: String): MapPaletteMode {
            return entries.find { it.key == targetKey } ?: AUTO
        }
    }
}
