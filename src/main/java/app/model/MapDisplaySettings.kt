/*
 * Holds default keys for the map display options. It reads the stored rain fall display mode from
 * the config_v7 preferences file and turns the stored string back into a RainFallDisplayMode.
 */
package app.model

import android.content.Context
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.setting.MapFontSize
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.data.setting.MapSpotSize
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.local.trafficmap.data.setting.MyLocationIconSize
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter
import app.rainfallmode.RainFallDisplayMode

class MapDisplaySettings(val context: Context) {

    companion object {
        private const val NAME: String = "config_v7"

        val DEFAULT_PALETTE_MODE = MapPaletteMode.AUTO.key
        val DEFAULT_SPOT_SIZE = MapSpotSize.MEDIUM.key
        val DEFAULT_FONT_SIZE = MapFontSize.MEDIUM.key
        val DEFAULT_LOCATION_ICON_SIZE = MyLocationIconSize.DEFAULT.key
        /**
         * Unlike the defaults around it, this one is the MapGarage entry itself, not its key.
         */
        val DEFAULT_GARAGE = MapGarage.ARROW_RED
        val DEFAULT_ROAD_TYPE_FILTER = TrafficRoadTypeFilter.ALL.key
        val DEFAULT_MAP_ZOOM_INDEX = MapZoomLevel.METER_100.key
        private val DEFAULT_MAP_LAST_ZOOM_INDEX = MapZoomLevel.METER_100.zoomIndex
        private const val DEFAULT_RAIN_FALL_DISPLAY_MODE = "detail"
    }


    /**
     * The stored string is matched against each entry's key. When nothing is stored, the default
     * string "detail" is matched instead. Any string that no entry has as its key gives DETAIL.
     */
    val rainFallDisplayMode: RainFallDisplayMode
        get() {
            val mode = SharedPrefs.getPrefString(context, NAME, "map_rain_fall_display_mode", DEFAULT_RAIN_FALL_DISPLAY_MODE)
            return RainFallDisplayMode.values().find { it.key == mode } ?: RainFallDisplayMode.DETAIL
        }
}
