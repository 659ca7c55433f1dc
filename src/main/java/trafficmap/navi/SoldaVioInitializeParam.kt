/*
 * Holds a base URL and a map direction, compared by value.
 */
package trafficmap.navi

import com.sysazo.local.trafficmap.data.MapDirection

data class SoldaVioInitializeParam(
    val baseUrl: String,
    val direction: MapDirection,
)
