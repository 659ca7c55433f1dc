/*
 * Identifies a bookmarked live camera by its camera ID string.
 */
package com.sysazo.local.trafficmap.data.livecamera

data class LiveCameraBookmark(
    val liveCameraId: String,
)
