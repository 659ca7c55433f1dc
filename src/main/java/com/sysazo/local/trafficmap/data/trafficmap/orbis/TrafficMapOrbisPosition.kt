/*
 * Holds a rectangle given as a float left/top origin and integer size, deriving integer corners by
 * truncation; for example, left 10.7 and width 5 give x1 10 and x2 15.
 */
package com.sysazo.local.trafficmap.data.trafficmap.orbis

data class TrafficMapOrbisPosition(val left: Float,
                                   val top: Float,
                                   val width: Int,
                                   val height: Int) {
    var x1: Int = left.toInt()
    var y1: Int = top.toInt()
    var x2: Int = left.toInt() + width
    var y2: Int = top.toInt() + height
}
