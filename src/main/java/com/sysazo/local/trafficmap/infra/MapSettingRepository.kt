/*
 * Persists the map screen's display options in the "config_v7" preference store through
 * SharedPrefs. Each getter reads a raw string, int or boolean under a fixed key, using a default
 * when the key is absent, then turns strings and ints into a setting type with findByKey or
 * findById. Each saver writes the matching key or id back under the same key name. The getters and
 * savers therefore form pairs that must keep the same key name and value kind, and clear drops all
 * of them at once.
 */
package com.sysazo.local.trafficmap.infra

import app.model.MapDisplaySettings
import app.model.PanelPreferences
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.setting.MapFontSize
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.data.setting.MapSpotSize
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.local.trafficmap.data.setting.MyLocationIconSize
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter

class MapSettingRepository(
    private val mapSettingPref: MapDisplaySettings,
    private val appSettingPref: PanelPreferences,
) {
    /**
     * Wipes the entire "config_v7" store, so every getter below falls back to its default until
     * the matching saver runs again.
     */
    fun clear() {
        SharedPrefs.clearPrefs(mapSettingPref.context, "config_v7")
    }

    // 画面表示設定系
    fun getColor(): MapPaletteMode {
        return MapPaletteMode.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_palette_mode",
                MapDisplaySettings.DEFAULT_PALETTE_MODE
            )
        )
    }

    /**
     * Unlike most getters, the default here is a literal rather than a MapDisplaySettings
     * constant, and it must equal the key that saveDirection writes for the intended direction.
     */
    fun getDirection(): MapDirection {
        return MapDirection.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_direction",
                "HEADDING"
            )
        )
    }

    fun getFontSize(): MapFontSize {
        return MapFontSize.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_font_size",
                MapDisplaySettings.DEFAULT_FONT_SIZE
            )
        )
    }

    /**
     * Garage is stored as an int id, not a string key; getPrefInt takes the default first, then
     * context, store and key, which is the reverse of the string and boolean helpers.
     */
    fun getGarage(): MapGarage {
        return MapGarage.findById(
            SharedPrefs.getPrefInt(
                MapDisplaySettings.DEFAULT_GARAGE.id,
                mapSettingPref.context,
                "config_v7",
                "my_location_3d_model_car_id"
            )
        )
    }

    fun getMapSpotSize(): MapSpotSize {
        return MapSpotSize.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_icon_size",
                MapDisplaySettings.DEFAULT_SPOT_SIZE
            )
        )
    }

    /**
     * The zoom level is an int index under "map_zoom_index" and is matched by findByKey, so
     * saveMapZoomLevel must write the same int key.
     */
    fun getMapZoomLevel(): MapZoomLevel {
        return MapZoomLevel.findByKey(
            SharedPrefs.getPrefInt(
                MapDisplaySettings.DEFAULT_MAP_ZOOM_INDEX,
                mapSettingPref.context,
                "config_v7",
                "map_zoom_index"
            )
        )
    }

    /**
     * Mode uses a literal default id of 0 and is matched with findById, which pairs with
     * saveMode's value.id.
     */
    fun getMode(): MapMode {
        return MapMode.findById(
            SharedPrefs.getPrefInt(
                0,
                mapSettingPref.context,
                "config_v7",
                "map_mode"
            )
        )
    }

    fun getMyLocationIconSize(): MyLocationIconSize {
        return MyLocationIconSize.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_my_location_icon_size",
                MapDisplaySettings.DEFAULT_LOCATION_ICON_SIZE
            )
        )
    }

    fun getTrafficRoadTypeFilter(): TrafficRoadTypeFilter {
        return TrafficRoadTypeFilter.findByKey(
            SharedPrefs.getPrefString(
                mapSettingPref.context,
                "config_v7",
                "map_traffic_info_type",
                MapDisplaySettings.DEFAULT_ROAD_TYPE_FILTER
            )
        )
    }

    /**
     * Swept path defaults to on when it was never saved, whereas the traffic fine flag below
     * defaults to off.
     */
    fun isSweptPathEnabled(): Boolean {
        return SharedPrefs.getPrefBoolean(
            mapSettingPref.context,
            "config_v7",
            "map_swept_path",
            true
        )
    }

    fun isTrafficFineEnabled(): Boolean {
        return SharedPrefs.getPrefBoolean(
            mapSettingPref.context,
            "config_v7",
            "map_traffic_fine",
            false
        )
    }

    /**
     * Saved under "map_palette_mode", the key that getColor reads, despite the method name.
     */
    fun saveColor(value: MapPaletteMode) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_palette_mode",
            value.key,
        )
    }

    fun saveDirection(value: MapDirection) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_direction",
            value.key,
        )
    }

    fun saveFontSize(value: MapFontSize) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_font_size",
            value.key,
        )
    }

    /**
     * Writes value.id, the same number getGarage passes to findById; putPrefInt takes the value
     * before context, store and key.
     */
    fun saveGarage(value: MapGarage) {
        SharedPrefs.putPrefInt(
            value.id,
            mapSettingPref.context,
            "config_v7",
            "my_location_3d_model_car_id",
        )
    }

    fun saveMapSpotSize(value: MapSpotSize) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_icon_size",
            value.key,
        )
    }

    /**
     * Stores the level's int key, which getMapZoomLevel resolves back with findByKey.
     */
    fun saveMapZoomLevel(mapZoomLevel: MapZoomLevel) {
        SharedPrefs.putPrefInt(
            mapZoomLevel.key,
            mapSettingPref.context,
            "config_v7",
            "map_zoom_index",
        )
    }

    /**
     * Stores the id form, so if a MapMode's id changes, values saved earlier decode to a different
     * mode.
     */
    fun saveMode(value: MapMode) {
        SharedPrefs.putPrefInt(
            value.id,
            mapSettingPref.context,
            "config_v7",
            "map_mode",
        )
    }

    fun saveMyLocationIconSize(value: MyLocationIconSize) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_my_location_icon_size",
            value.key,
        )
    }

    /**
     * Overwrites the default of true used by isSweptPathEnabled, so saving true reads back the
     * same as never saving.
     */
    fun saveSweptPathEnabled(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(
            mapSettingPref.context,
            "config_v7",
            "map_swept_path",
            enabled,
        )
    }

    fun saveTrafficFineEnabled(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(
            mapSettingPref.context,
            "config_v7",
            "map_traffic_fine",
            enabled,
        )
    }

    /**
     * Writes the filter's string key under "map_traffic_info_type", the key that
     * getTrafficRoadTypeFilter reads.
     */
    fun saveTrafficRoadTypeFilter(value: TrafficRoadTypeFilter) {
        SharedPrefs.putPrefString(
            mapSettingPref.context,
            "config_v7",
            "map_traffic_info_type",
            value.key,
        )
    }
}
