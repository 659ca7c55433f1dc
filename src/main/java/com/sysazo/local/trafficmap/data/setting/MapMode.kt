/*
 * Map display modes identified by a numeric id, with a label for each; findById falls back to
 * NORMAL.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.StringRes
import app.resources.StringIds

enum class MapMode(
    val id: Int,
    @StringRes val displayResId: Int,
) {
    NORMAL(
        id = 0,
        displayResId = StringIds.setting_map_map_mode_default
    ),
    SATELLITE(
        id = 1,
        displayResId = StringIds.setting_map_map_mode_satellite
    );

    companion object {
        fun findById(targetId: Int): MapMode {
            return entries.find { it.id == targetId } ?: NORMAL
        }

        /**
         * Both existing entries satisfy this check, so it returns true for every MapMode.
         */
        fun isVisibleMapPartsFromMapMode(mapMode: MapMode): Boolean {
            return mapMode == NORMAL || mapMode == SATELLITE
        }
    }
}
