package app.tracking

import soldavio.OrdinaryMapType

/**
 * The tracking screen, told by MapTypeViewModel when the weather type of the map changes.
 */
interface TrackingLayoutCallback {
    fun updateMapWeatherType(mapWeatherType: OrdinaryMapType)
}
