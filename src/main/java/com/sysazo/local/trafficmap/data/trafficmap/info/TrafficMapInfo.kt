package com.sysazo.local.trafficmap.data.trafficmap.info

import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw

/**
 * トラフィック情報
 *
 * @param serial シリアルナンバー
 */
data class TrafficMapInfo(
    val serial: String,
    val drawShapeMap: Map<TrafficMapTime, List<TrafficMapDraw>>
)
