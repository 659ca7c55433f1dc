/*
 * Arrow directions in 45-degree steps from 0 to 360, with a lookup from an integer angle to its
 * entry.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

/**
 * 矢印の向きを定義
 */
enum class ArrowAngle(val angle: Int) {
    ANGLE_0(0),
    ANGLE_45(45),
    ANGLE_90(90),
    ANGLE_135(135),
    ANGLE_180(180),
    ANGLE_225(225),
    ANGLE_270(270),
    ANGLE_315(315),
    ANGLE_360(360);

    companion object {
        /**
         * Wraps -45 to 315 and 405 to 45; any other value needs an exact match, so 30 returns
         * null.
         */
        fun fromAngle(angle: Int): ArrowAngle? {
            return when (angle) {
                -45 -> ANGLE_315
                405 -> ANGLE_45
                else -> values().firstOrNull { it.angle == angle }
            }
        }
    }
}
