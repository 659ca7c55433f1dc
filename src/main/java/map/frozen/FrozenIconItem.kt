package map.frozen

import com.sysazo.local.trafficmap.data.Coord

/**
 * A frozen-road accident point tapped on the map: its place and the report texts that the
 * accident detail dialog shows.
 */
data class FrozenIconItem(
    val coord: Coord,
    val WEATHER: String? = null,
    val ROAD: String? = null,
    val TIME: String? = null,
    val ACCIDENTINFO: String? = null,
    val ACCIDENTDATA: String? = null
)
