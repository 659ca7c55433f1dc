/*
 * Describes one route path segment, with its center position, mesh and link numbers, area tag and
 * car angle.
 */
package com.sysazo.local.trafficmap.data.trafficmap.route

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and because no property has a default, a missing JSON
 * key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TrafficMapRoutePathCode(
        val pathCodeCenterPosX: Double,
        val pathCodeCenterPosY: Double,
        val pathCode: String,
        val meshNo: String,
        val areaTag: String,
        val linkNo: String,
        val carAngle: Int
)
