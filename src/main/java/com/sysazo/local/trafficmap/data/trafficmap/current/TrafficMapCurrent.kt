/*
 * Holds the current position record read from JSON; all seven properties are non-null, so each one
 * must be present.
 */
package com.sysazo.local.trafficmap.data.trafficmap.current

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapCurrent(
    val pathCodeCenterPosX: Double,
    val pathCodeCenterPosY: Double,
    val pathCode: String,
    val meshNo: String,

    val areaTag: String,
    val linkNo: String,

    val carAngle: Int
)
