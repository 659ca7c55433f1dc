/*
 * Camera image record that Moshi reads from JSON, where the snake_case keys map onto these
 * camelCase properties.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraImage(
    val time: String, // 画像の時間
    @Json(name = "thumbnail_path") val thumbnailPath: String, // サムネイル画像のパス
    @Json(name = "standard_path") val standardPath: String, // 標準画像のパス
)
