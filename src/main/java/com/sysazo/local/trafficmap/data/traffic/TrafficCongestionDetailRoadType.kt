/*
 * Maps the external DetailRoadType onto this enum, one to one for five road kinds.
 */
package com.sysazo.local.trafficmap.data.traffic

import app.traffic.DetailRoadType

enum class TrafficCongestionDetailRoadType {
    EXPRESS,
    NATIONAL,
    MAJOR_LOCAL,
    PREFECTURE,
    MINOR,
    UNKNOWN;

    companion object {
        fun getFromNTTrafficDetailRoadType(type: DetailRoadType): TrafficCongestionDetailRoadType {
            // Any DetailRoadType value other than the five listed becomes UNKNOWN instead of
            // failing.
            return when (type) {
                DetailRoadType.EXPRESS -> EXPRESS
                DetailRoadType.NATIONAL -> NATIONAL
                DetailRoadType.MAJOR_LOCAL -> MAJOR_LOCAL
                DetailRoadType.PREFECTURE -> PREFECTURE
                DetailRoadType.MINOR -> MINOR
                else -> UNKNOWN
            }
        }
    }
}
