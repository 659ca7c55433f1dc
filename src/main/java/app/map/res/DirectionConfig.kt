/*
 * Holds a map direction; baseUrl is taken but not kept as a property.
 */
package app.map.res

import com.sysazo.local.trafficmap.data.MapDirection

class DirectionConfig(
    baseUrl: String,
    val direction: MapDirection
)
