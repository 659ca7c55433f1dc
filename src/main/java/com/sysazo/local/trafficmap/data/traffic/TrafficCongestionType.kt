/*
 * Turns source jam levels into display congestion levels, each with an optional icon and label
 * resource. UNKNOWN and FINE carry neither, so callers must handle null ids.
 */
package com.sysazo.local.trafficmap.data.traffic

import app.resources.DrawableResources
import app.resources.StringIds
import app.traffic.JamType

enum class TrafficCongestionType(
    val iconResId: Int?,
    val nameResId: Int?
) {
    UNKNOWN(null, null),
    FINE(null, null),
    JAM(DrawableResources.trafficroad_ic_congestion, StringIds.traffic_info_congestion),
    CONGESTION(DrawableResources.trafficroad_ic_jam, StringIds.traffic_info_jam),
    SUPER_CONGESTION(DrawableResources.trafficroad_ic_jam, StringIds.traffic_info_jam);

    companion object {
        /**
         * MINOR is treated as FINE, and any JamType not listed here becomes UNKNOWN.
         */
        fun getFromNTTrafficCongestionType(type: JamType): TrafficCongestionType =
            when (type) {
                JamType.MINOR -> FINE
                JamType.DAMPED -> JAM
                JamType.NORMAL -> CONGESTION
                JamType.SEVERE -> SUPER_CONGESTION
                else -> TrafficCongestionType.UNKNOWN
            }
    }
}
