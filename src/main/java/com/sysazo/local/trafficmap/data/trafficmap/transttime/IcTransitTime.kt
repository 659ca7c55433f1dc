/*
 * One path's transit time read from JSON: pathCode is required, while transitTime may be null or
 * absent.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcTransitTime(
    val pathCode: String,
    val transitTime: Int?,
)
