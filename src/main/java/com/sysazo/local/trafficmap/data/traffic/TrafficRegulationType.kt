/*
 * Maps traffic restriction data to two icon resources, one for the map and one default icon. It
 * also decodes a numeric traffic code into two separate results: a cause, such as an accident or
 * construction, and the regulation itself. Both lookups read the same code, and their ranges reuse
 * the same numbers, so one code usually yields both; for example 101 gives the cause ACCIDENT and
 * the regulation NO_ENTRY. isSuddenCause reads that code too, to set construction and work causes
 * apart from all others. No state is kept, so each lookup depends only on its argument.
 */
package com.sysazo.local.trafficmap.data.traffic

import app.resources.DrawableResources
import app.traffic.RestrictionType

/**
 * レスポンスのタイプから、交通規制に使われるアイコンを返す
 */
enum class TrafficRegulationType(
    val type: RestrictionType,
    val mapIconResId: Int,
    val defaultIconResId: Int
) {
    // 全面通行止めの規制
    ROAD_CLOSED(
        RestrictionType.ROAD_CLOSED,
        DrawableResources.map_traffic_regulation_closed,
        DrawableResources.ic_traffic_regulation_closed
    ),

    // 進入禁止の規制
    NO_ENTRY(
        RestrictionType.NO_ENTRY,
        DrawableResources.map_traffic_regulation_no_entry,
        DrawableResources.ic_traffic_regulation_no_entry
    ),

    // 進入ランプ閉鎖の規制
    ENTRY_RAMP_CLOSED(
        RestrictionType.ENTRY_RAMP_CLOSED,
        DrawableResources.map_traffic_regulation_entry_closed,
        DrawableResources.ic_traffic_regulation_entry_closed
    ),

    // 進入ランプの一部規制
    ENTRY_RAMP_RESTRICTED(
        RestrictionType.ENTRY_RAMP_RESTRICTED,
        DrawableResources.map_traffic_regulation_entry_restricted,
        DrawableResources.ic_traffic_regulation_entry_restricted
    ),

    // 大型車通行止めの規制
    ROAD_CLOSE_LARGE_SIZE_CAR(
        RestrictionType.ROAD_CLOSE_LARGE_SIZE_CAR,
        DrawableResources.map_traffic_regulation_large_car_closed,
        DrawableResources.ic_traffic_regulation_large_car_closed
    ),

    // チェーン規制
    CHAIN(
        RestrictionType.CHAIN,
        DrawableResources.map_traffic_regulation_chain,
        DrawableResources.ic_traffic_regulation_chain
    ),

    // チェーン装着が必要な規制
    CHAIN_NEEDS(
        RestrictionType.CHAIN,
        DrawableResources.map_traffic_regulation_chain_needs,
        DrawableResources.ic_traffic_regulation_chain_needs
    ),

    // 交互通行の規制
    ONE_WAY_ALTERNATE(
        RestrictionType.ONE_WAY_ALTERNATE,
        DrawableResources.map_traffic_regulation_one_way_altemate,
        DrawableResources.ic_traffic_regulation_one_way_altemate
    ),

    // 対面通行の規制
    TWO_WAY_TRAFFIC(
        RestrictionType.TWO_WAY_TRAFFIC,
        DrawableResources.map_traffic_regulation_two_way_traffic,
        DrawableResources.ic_traffic_regulation_two_way_traffic
    ),

    // 車線規制
    LANE_REGULATION(
        RestrictionType.LANE_REGULATION,
        DrawableResources.map_traffic_regulation_lane,
        DrawableResources.ic_traffic_regulation_lane
    ),

    // 事故
    ACCIDENT(
        RestrictionType.ACCIDENT,
        DrawableResources.map_traffic_regulation_cause_accident,
        DrawableResources.ic_traffic_regulation_cause_accident
    ),

    // 火災
    FIRE(
        RestrictionType.FIRE,
        DrawableResources.map_traffic_regulation_cause_fire,
        DrawableResources.ic_traffic_regulation_cause_fire
    ),

    // 故障車
    DISABLED_VEHICLE(
        RestrictionType.DISABLED_VEHICLE,
        DrawableResources.map_traffic_regulation_cause_disabled_vheicle,
        DrawableResources.ic_traffic_regulation_cause_disabled_vheicle
    ),

    // 障害物
    TRAFFIC_OBSTACLE(
        RestrictionType.TRAFFIC_OBSTACLE,
        DrawableResources.map_traffic_regulation_cause_obstruction,
        DrawableResources.ic_traffic_regulation_cause_obstruction
    ),

    // 工事
    CONSTRUCTION_SITE(
        RestrictionType.CONSTRUCTION_SITE,
        DrawableResources.map_traffic_regulation_cause_construction,
        DrawableResources.ic_traffic_regulation_cause_construction
    ),

    // 作業
    WORK_OPERATION(
        RestrictionType.WORK_OPERATION,
        DrawableResources.map_traffic_regulation_cause_work,
        DrawableResources.ic_traffic_regulation_cause_work
    ),

    // 凍結
    ICE_ROAD(
        RestrictionType.ICE_ROAD,
        DrawableResources.map_traffic_regulation_cause_ice_road,
        DrawableResources.ic_traffic_regulation_cause_ice_road
    );

    companion object {
        /**
         * Returns the first entry, in declaration order, whose type equals the argument, or null
         * if none does. CHAIN and CHAIN_NEEDS both carry RestrictionType.CHAIN, so this returns
         * CHAIN for that type, and CHAIN_NEEDS is reachable only through
         * findRegulationByTrafficCode.
         */
        fun findByNTType(type: RestrictionType): TrafficRegulationType? = values().find { it.type == type }

        // region 理由取得

        /**
         * 規制理由を取得
         */
        fun findCauseByTrafficCode(trafficCode: TrafficCode?): TrafficRegulationType? {
            val code = trafficCode?.code?.toInt()

            // The cause ranges are disjoint hundreds blocks, so branch order does not change the
            // result. A null code is in no range and is not equal to ICE_ROAD_CODE, so it gives
            // null. For example 250 gives FIRE, 807 gives ICE_ROAD, and 750 gives null.
            return when {
                code in ACCIDENT_CODE_RANGE -> ACCIDENT
                code in FIRE_CODE_RANGE -> FIRE
                code in DISABLED_VEHICLE_CODE_RANGE -> DISABLED_VEHICLE
                code in TRAFFIC_OBSTACLE_CODE_RANGE -> TRAFFIC_OBSTACLE
                code in CONSTRUCTION_SITE_CODE_RANGE -> CONSTRUCTION_SITE
                code in WORK_OPERATION_CODE_RANGE -> WORK_OPERATION
                code == ICE_ROAD_CODE -> ICE_ROAD
                else -> null
            }
        }

        /**
         * 突発的な規制かどうかを判定
         */
        fun isSuddenCause(trafficCode: TrafficCode?): Boolean {
            // A null code falls through to true, as does any code outside 500 to 699, even one
            // with no cause; for example 120 and 750 count as sudden, 550 does not.
            val code = trafficCode?.code?.toInt()

            // 工事と作業は突発的な規制として扱わない
            return when {
                code in CONSTRUCTION_SITE_CODE_RANGE -> false
                code in WORK_OPERATION_CODE_RANGE -> false
                else -> true
            }
        }

        // endregion 理由

        // region 規制内容

        /**
         * 中身の規制内容を取得
         */
        fun findRegulationByTrafficCode(trafficCode: TrafficCode?): TrafficRegulationType? {
            val code = trafficCode?.code?.toInt()

            // Each branch picks a hundreds block first, then checks the few codes inside it that
            // have their own entry. For example 102 gives NO_ENTRY and 150 ROAD_CLOSED, 702 gives
            // ENTRY_RAMP_RESTRICTED, 603 gives CHAIN_NEEDS, and 503 gives TWO_WAY_TRAFFIC. Codes
            // 200 to 399, codes from 900 up, and a null code give null.
            return when {
                code in ROAD_CLOSED_CODE_RANGE -> if (code in NO_ENTRY_CODES) NO_ENTRY else ROAD_CLOSED
                code in ENTRY_RAMP_CLOSED_CODE_RANGE -> if (code == ENTRY_RAMP_RESTRICTED_CODE) ENTRY_RAMP_RESTRICTED else ENTRY_RAMP_CLOSED
                code in ROAD_CLOSE_LARGE_SIZE_CAR_CODE_RANGE -> ROAD_CLOSE_LARGE_SIZE_CAR
                code in CHAIN_CODE_RANGE -> if (code in CHAIN_NEED_CODES) CHAIN_NEEDS else CHAIN
                code in ONE_WAY_ALTERNATE_CODE_RANGE -> if (code == TWO_WAY_TRAFFIC_CODE) TWO_WAY_TRAFFIC else ONE_WAY_ALTERNATE
                code in LANE_REGULATION_CODE_RANGE -> LANE_REGULATION
                else -> null
            }
        }

        /**
         * until excludes the upper bound, so each range covers one hundreds block, such as 100 to
         * 199.
         */
        private val ACCIDENT_CODE_RANGE = 100 until 200
        private val FIRE_CODE_RANGE = 200 until 300
        private val DISABLED_VEHICLE_CODE_RANGE = 300 until 400
        private val TRAFFIC_OBSTACLE_CODE_RANGE = 400 until 500
        private val CONSTRUCTION_SITE_CODE_RANGE = 500 until 600
        private val WORK_OPERATION_CODE_RANGE = 600 until 700

        /**
         * This single code lies outside every cause range, so it is matched by equality.
         */
        private const val ICE_ROAD_CODE = 807

        /**
         * These ranges reuse the cause numbers with another meaning: 100 to 199 is an accident as
         * a cause and a closure as a regulation.
         */
        private val ROAD_CLOSED_CODE_RANGE = 100 until 200
        /**
         * Sub-codes are checked only after their enclosing range has matched, so each must lie
         * inside that range, as 101 and 102 lie in 100 to 199; one placed outside would never be
         * returned.
         */
        private val NO_ENTRY_CODES = listOf(101, 102)
        private val ENTRY_RAMP_CLOSED_CODE_RANGE = 700 until 800
        private const val ENTRY_RAMP_RESTRICTED_CODE = 702
        private val ROAD_CLOSE_LARGE_SIZE_CAR_CODE_RANGE = 800 until 900
        private val CHAIN_CODE_RANGE = 600 until 700
        private val CHAIN_NEED_CODES = listOf(602, 603)
        private val ONE_WAY_ALTERNATE_CODE_RANGE = 500 until 600
        private const val TWO_WAY_TRAFFIC_CODE = 503
        private val LANE_REGULATION_CODE_RANGE = 400 until 500

        // endregion 規制内容
    }
}
