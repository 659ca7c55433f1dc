/*
 * Immutable value pairing a live camera ID with its coordinate.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.sysazo.local.trafficmap.data.Coord

data class LiveCameraIconItem(
    val coord: Coord, // 座標
    val liveCameraId: String, // ライブカメラID
)
