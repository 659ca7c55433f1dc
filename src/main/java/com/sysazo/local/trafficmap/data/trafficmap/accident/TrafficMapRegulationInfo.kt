package com.sysazo.local.trafficmap.data.trafficmap.accident

import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.squareup.moshi.JsonClass

/**
 * 地図上の事故ピンの詳細情報
 */
@JsonClass(generateAdapter = true)
data class TrafficMapRegulationInfo(
    val roadName: String = "",
    val cause: TrafficCode? = null,
    val regulation: TrafficCode? = null,
    val direction: String? = null,
    val pathCodes: List<String>? = null,
    val startPathCodes: List<String>? = null,
)
