package com.sysazo.local.trafficmap.data.trafficmap.config

/** 基準エリア */
data class TrafficMapBaseArea(
    val y1: Int,
    val y2: Int,
    val x1: Int,
    val x2: Int,
)
