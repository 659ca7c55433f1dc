/*
 * Holds one selectable map area: its center point, code, id, display name, optional button
 * position and tag.
 */
package com.sysazo.local.trafficmap.data.trafficmap.config

import android.graphics.Point

data class TrafficMapMoveArea(
    val centerCoord:  Point,
    val areaCode:     String,
    val areaId:       Int,
    val displayName:  String,
    val buttonCoord:  Point?,
    val areaTag:      String
)
