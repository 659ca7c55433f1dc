/*
 * Holds one direction's congestion code, name, and speed value with its display suffix.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail.model

import com.sysazo.local.trafficmap.data.traffic.TrafficCode

data class LiveCameraSpotDirection(
    val congestion: TrafficCode,
    val directionName: String,
    val speed: Int,
    val speedSuffix: String,
)
