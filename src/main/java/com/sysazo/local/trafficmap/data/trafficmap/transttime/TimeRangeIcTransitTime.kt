/*
 * One time slot with a required label and the transit-time entries recorded for it.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRangeIcTransitTime(
    val time: String,
    val items: List<IcTransitTime>,
)
