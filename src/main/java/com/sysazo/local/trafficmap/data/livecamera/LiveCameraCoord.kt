/*
 * Integer lon and lat, each falling back to Int.MIN_VALUE when absent from JSON.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraCoord(
    val lon: Int = Int.MIN_VALUE,
    val lat: Int = Int.MIN_VALUE,
) {
    /**
     * Passes lat first and lon second, the reverse of this class's field order.
     */
    fun parseCoord(): Coord =
        Coord(lat, lon)
}
