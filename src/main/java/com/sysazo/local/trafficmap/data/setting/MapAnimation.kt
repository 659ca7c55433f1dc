/*
 * Choices for the power-saving map animation setting, each pairing a stored key with a label.
 * findByKey returns ON_WHILE_CHARGING for any key it does not recognize.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.StringRes
import app.resources.StringIds

enum class MapAnimation(
    val key: String,
    @StringRes val displayResId: Int,
) {
    ON(
        key = "ON",
        displayResId = StringIds.setting_power_saving_map_animation_on
    ),
    ON_WHILE_CHARGING(
        key = "ON_WHILE_CHARGING",
        displayResId = StringIds.setting_power_saving_map_animation_on_while_charging
    ),
    OFF(
        key = "OFF",
        displayResId = StringIds.setting_power_saving_map_animation_off
    );

    companion object {
        /**
         * The match is case-sensitive, so "on" returns ON_WHILE_CHARGING, not ON.
         */
        fun findByKey(targetKey: String): MapAnimation {
            return entries.find { it.key == targetKey } ?: ON_WHILE_CHARGING
        }
    }
}
