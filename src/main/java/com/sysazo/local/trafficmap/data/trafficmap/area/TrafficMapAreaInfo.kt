package com.sysazo.local.trafficmap.data.trafficmap.area

import com.squareup.moshi.JsonClass

/**
 * 交通情報：エリア情報
 */
@JsonClass(generateAdapter = true)
data class TrafficMapAreaInfo(
    val area: String,
    val lon: String,
    val lat: String
)
