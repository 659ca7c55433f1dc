package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonClass

/**
 * A road of an area in the traffic text lists: its name, its reading and the number of
 * information items on it.
 */
@JsonClass(generateAdapter = true)
data class TrafficTextRoad(
    val count: Int,
    val name: String,
    val ruby: String? = null,
)
