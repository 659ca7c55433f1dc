/*
 * Holds a base range's y1, y2, x1 and x2 as strings and converts them to an integer
 * TrafficMapBaseArea.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.config

import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapBaseArea

// 上下左右の基準になる範囲
data class BaseArea (
    val y1: String,
    val y2: String,
    val x1: String,
    val x2: String
) {
    /**
     * Each toInt() throws NumberFormatException on non-numeric text such as "12a".
     */
    fun convert() = TrafficMapBaseArea(y1.toInt(), y2.toInt(), x1.toInt(), x2.toInt())
}
