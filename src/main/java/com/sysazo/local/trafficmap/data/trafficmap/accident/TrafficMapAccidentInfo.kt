package com.sysazo.local.trafficmap.data.trafficmap.accident

/**
 * 地図上の事故ピンのデータ
 */
data class TrafficMapAccidentInfo(
    val startPathCodes: List<String>,
    val pathCodes: List<String>,
    val x: Int,
    val y: Int,
)
