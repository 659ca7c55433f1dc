package com.sysazo.local.trafficmap.data.map

import com.sysazo.components.common.location.NTGeoLocation
import app.traffic.LightingMode
import app.traffic.MapMode2
import app.traffic.TrackingMode

/**
 * Equality compares all ten fields, so any single changed setting makes two conditions unequal.
 */
data class MapCondition(
    val direction: Float,
    val tilt: Float,
    val zoomIndex: Float,
    val centerOffsetRatioX: Int,
    val centerOffsetRatioY: Int,
    val trackingMode: TrackingMode,
    val centerLocation: NTGeoLocation,
    val paletteType: MapMode2,
    val paletteMode: LightingMode,
    val is3dLandmarkVisible: Boolean
)
