/*
 * Sorts traffic roads into ordinary or express, each tied to a string resource for its label.
 */
package com.sysazo.local.trafficmap.data.traffic

import app.resources.StringIds
import app.traffic.RoadType

enum class TrafficCongestionRoadType(
    val nameResId: Int
) {
    ORDINARY(StringIds.dialog_map_traffic_road_type_local),
    EXPRESS(StringIds.dialog_map_traffic_road_type_highway);

    companion object {
        /**
         * Only RoadType.EXPRESS maps to EXPRESS; every other road type falls back to ORDINARY.
         */
        fun getFromNTTrafficRoadType(type: RoadType) = when (type) {
            RoadType.EXPRESS -> EXPRESS
            else -> ORDINARY
        }
    }
}
