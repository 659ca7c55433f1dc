/*
 * Pairs a path-coded x/y coordinate with a transit time that may be null.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

data class TrafficMapTransitTimePoint(
    val pathCode: String,
    val x: Int,
    val y: Int,
    val transitTime: Int?,
)
