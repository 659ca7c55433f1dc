/*
 * Three congestion grades, each pairing a numeric level with a color parsed from hex and a text
 * message.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.prediction

import android.graphics.Color

enum class JamLevel(val level: Int, val color: Int, val message: String) {
    SMOOTH(1, Color.parseColor("#5ac8fa"), "快適"),
    JAM(2, Color.parseColor("#ffac2c"), "やや混雑"),
    CONGESTION(3, Color.parseColor("#ff4d9b"), "混雑");

    companion object {
        /**
         * Levels matching no entry, such as 0 or 4, return SMOOTH instead of failing.
         */
        fun findByLevel(level: Int): JamLevel {
            return values().find {
                it.level == level
            } ?: SMOOTH
        }
    }
}
