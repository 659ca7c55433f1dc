/*
 * Reads a per-spot icon flag from the map_icon preferences file, keyed by each spot's toString.
 * The default value depends on the spot.
 */
package app.model

import android.content.Context
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.setting.MapSpot
import com.sysazo.local.trafficmap.data.setting.MapSpotTop

class MapSpotIconPrefs(val context: Context)  {

    companion object {
        const val NAME: String = "map_icon"

        fun isLiveOrOrbisTop(spot: MapSpot): Boolean {
            (spot as? MapSpotTop)?.let {
                return it in listOf(MapSpotTop.LIVE_CAMERA, MapSpotTop.ORBIS)
            }
            return false
        }
    }

    /**
     * This method only reads the flag and writes nothing. For a spot with nothing stored, it
     * yields true for LIVE_CAMERA or ORBIS and false for every other spot.
     */
    fun saveSpotIconFlag(spot: MapSpot): Boolean {
        return SharedPrefs.getPrefBoolean(
            context,
            NAME,
            spot.toString(),
            isLiveOrOrbisTop(spot)
        )
    }
}
