/*
 * Pairs each regulation type from the guidance component with a display string resource and turns
 * a raw integer category code back into one of these entries. findByCategory scans the entries in
 * declaration order and compares the code with each entry's RegulationType code. A null or
 * unmatched code yields NONE.
 */
package com.sysazo.local.trafficmap.data.trafficmap.trafficalert

import com.sysazo.components.routesearch.guidance.TrafficRegulation
import app.resources.StringIds

enum class TrafficRegulationGuideType(
    val type: TrafficRegulation.RegulationType,
    val textRes: Int
) {

    ROAD_CLOSED(TrafficRegulation.RegulationType.ROAD_CLOSED, StringIds.traffic_regulation_category_road_closed),
    TURN_LR(TrafficRegulation.RegulationType.TURN_LR, StringIds.traffic_regulation_category_turn_lr),
    SPEED(TrafficRegulation.RegulationType.SPEED, StringIds.traffic_regulation_category_speed),
    LANE(TrafficRegulation.RegulationType.LANE, StringIds.traffic_regulation_category_lane),
    ONE_SIDE(TrafficRegulation.RegulationType.ONE_SIDE, StringIds.traffic_regulation_category_one_side),
    CHAIN(TrafficRegulation.RegulationType.CHAIN, StringIds.traffic_regulation_category_chain),
    ON_RAMP(TrafficRegulation.RegulationType.ON_RAMP, StringIds.traffic_regulation_category_on_ramp),
    ROAD_CLOSED_LARGE_CAR(TrafficRegulation.RegulationType.ROAD_CLOSED_LARGE_CAR, StringIds.traffic_regulation_category_road_closed_large_car),
    MOVE(TrafficRegulation.RegulationType.MOVE, StringIds.traffic_regulation_category_move),
    OFF_RAMP(TrafficRegulation.RegulationType.OFF_RAMP, StringIds.traffic_regulation_category_off_ramp),
    OTHER(TrafficRegulation.RegulationType.OTHER, StringIds.traffic_regulation_category_other),
    /**
     * NONE shows the same "other" string as OTHER, so an unknown category and an explicit OTHER
     * look the same on screen.
     */
    NONE(TrafficRegulation.RegulationType.NONE, StringIds.traffic_regulation_category_other);

    companion object {
        // Falls back to NONE when the category is null or unknown.
        fun findByCategory(type: Int?): TrafficRegulationGuideType {
            // values() builds a fresh array of the twelve entries on each call, and the scan is
            // linear. If two entries ever shared a code, the earlier one would win.
            return values().firstOrNull { it.type.code == type } ?: NONE
        }
    }

}
