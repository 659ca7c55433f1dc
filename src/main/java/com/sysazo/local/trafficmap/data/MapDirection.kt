/*
 * Map orientation modes and their stored keys; findByKey falls back to HeadingUp2D for any unknown
 * key.
 */
package com.sysazo.local.trafficmap.data

enum class MapDirection(val key: String) {
    HeadingUp2D("HEADDING"),
    HeadingUp3D("HEADDING_3D"),
    NorthUp2D("NORTH");

    companion object {
        fun findByKey(targetKey: String): MapDirection = MapDirection.values().firstOrNull { it.key == targetKey } ?: HeadingUp2D
    }
}
