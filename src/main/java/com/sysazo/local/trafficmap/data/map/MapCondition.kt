/*
 * Holds one snapshot of the map view settings: heading, tilt, zoom, center offset, tracking mode,
 * center position, palette, lighting and 3D landmark visibility. As a data class, two snapshots
 * compare equal by value.
 */
package com.sysazo.local.trafficmap.data.map

import com.sysazo.components.common.location.NTGeoLocation
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.traffic.TrackingMode

data class MapCondition(
    val direction: Float,
    val tilt: Float,
    val zoomIndex: Float,
    val centerOffsetRatioX: Int,
    val centerOffsetRatioY: Int,
    val trackingMode: TrackingMode,
    val centerLocation: NTGeoLocation,
    val paletteType: MapPaletteType,
    val paletteMode: LightingMode,
    val is3dLandmarkVisible: Boolean
)
