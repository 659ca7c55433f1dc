/*
 * Holds one recorded video for a live camera; time and standard_path are non-null, while
 * thumbnail_path may be null.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraVideo(
    val time: String,
    @Json(name = "thumbnail_path")
    val thumbnailPath: String?,
    @Json(name = "standard_path")
    val standardPath: String
)
