package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 結線描画のスタイル情報
 */
@JsonClass(generateAdapter = true)
data class PolylineAttr(
    @Json(name = "stroke_width") val strokeWidth: String,
    @Json(name = "stroke_linecap") val strokeLinecap: String,
    @Json(name = "stroke_linejoin") val strokeLinejoin: String,
    val fill: String,
    val opacity: String,
    val stroke: String
)
