package com.sysazo.local.trafficmap.data.trafficforecast.marker

/**
 * How a forecast section is marked on the map: among the three longest forecast jams of its
 * area, or below them (an ordinary road).
 */
enum class ForecastRoadType {
    HIGHER_LANK,
    LOWER_LANK,
}
