/*
 * Top-level transit-time payload: a required list of time-range groups.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcTransitTimes(
    val timeRangeItems: List<TimeRangeIcTransitTime>,
)
