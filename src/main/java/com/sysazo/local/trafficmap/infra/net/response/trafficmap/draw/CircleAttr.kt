/*
 * Carries the radius, opacity and stroke text of a circle, each required.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleAttr(
    val r: String,
    val opacity: String,
    val stroke: String,
)
