/*
 * Keeps per-spot map icon on/off flags in the "map_icon" preference store: writes and clear go
 * through SharedPrefs, while reads are delegated to mapIconSettingPref.
 */
package com.sysazo.local.trafficmap.infra

import app.model.MapSpotIconPrefs
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.setting.MapSpot

class MapIconSettingRepository(
    private val mapIconSettingPref: MapSpotIconPrefs,
) {
    fun clear() {
        SharedPrefs.clearPrefs(mapIconSettingPref.context, "map_icon")
    }

    fun isMapSpotEnable(spot: MapSpot): Boolean {
        return mapIconSettingPref.saveSpotIconFlag(spot)
    }

    /**
     * The key is spot.toString(), so changing a spot's string form leaves its earlier saved flag
     * unreachable.
     */
    fun saveMapSpotEnable(spot: MapSpot, enabled: Boolean) {
        SharedPrefs.putPrefBoolean(
            mapIconSettingPref.context,
            "map_icon",
            spot.toString(),
            enabled
        )
    }
}
