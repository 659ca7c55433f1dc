/*
 * Holds one integer x/y coordinate tagged with a path code, visible only inside this module.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

internal data class TrafficMapShapeLinePoint(
    val pathCode: String,
    val x: Int,
    val y: Int,
)
