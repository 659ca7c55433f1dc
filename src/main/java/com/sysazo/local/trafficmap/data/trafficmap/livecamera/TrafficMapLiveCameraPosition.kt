/*
 * Holds a rectangle from float left/top and integer size, and derives integer corner coordinates
 * by truncating left and top: left 10.7 with width 5 gives x1 10 and x2 15.
 */
package com.sysazo.local.trafficmap.data.trafficmap.livecamera

data class TrafficMapLiveCameraPosition(
    val left: Float,
    val top: Float,
    val width: Int,
    val height: Int
) {
    var x1: Int = left.toInt()
    var y1: Int = top.toInt()
    var x2: Int = left.toInt() + width
    var y2: Int = top.toInt() + height
}
