/*
 * Holds one streaming entry for a live camera; every field may be null, and thumbnail_path maps to
 * thumbnailPath.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraStreaming(
    val time: String?,
    val type: String?,
    val url: String?,
    @Json(name = "thumbnail_path")
    val thumbnailPath: String?,
)
