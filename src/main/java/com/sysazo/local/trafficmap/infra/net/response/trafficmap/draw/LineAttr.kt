/*
 * Holds a line's style as five required strings, with stroke_width and stroke_linecap renamed to
 * camelCase properties.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineAttr(
    @Json(name = "stroke_width") val strokeWidth: String,
    @Json(name = "stroke_linecap") val strokeLinecap: String,
    val fill: String,
    val opacity: String,
    val stroke: String
)
