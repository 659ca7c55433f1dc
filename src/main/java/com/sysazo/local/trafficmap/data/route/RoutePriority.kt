/*
 * Lists the car route priorities the app offers. Each has a numeric id, full and short label
 * resources, and the route-search CarRoutePriority it requests. findById turns a stored id back
 * into an entry by scanning in declaration order, so entry order decides ties and unknown ids fall
 * back to RECOMMEND.
 */
package com.sysazo.local.trafficmap.data.route

import app.resources.StringIds
import com.sysazo.components.routesearch.search.CarRoutePriority

enum class RoutePriority(
    val id: Int,
    val nameResId: Int,
    val shortNameResId: Int,
    val priority: CarRoutePriority,
) {
    RECOMMEND(
        0,
        StringIds.route_priority_recommend,
        StringIds.route_priority_recommend_short,
        CarRoutePriority.DEFAULT
    ),
    /**
     * Uses the same labels as RECOMMEND, so the two differ only in id and CarRoutePriority.
     */
    AI(
        18,
        StringIds.route_priority_recommend,
        StringIds.route_priority_recommend_short,
        CarRoutePriority.AI_ROUTE
    ),
    FREE(
        1,
        StringIds.route_priority_free,
        StringIds.route_priority_free_short,
        CarRoutePriority.FREE
    ),
    /**
     * Full and short labels use the same resource here, as in FREE_DISTANCE and ECO_FREE.
     */
    FREE_STRONG(
        10,
        StringIds.route_priority_free_strong,
        StringIds.route_priority_free_strong,
        CarRoutePriority.FREE_STRONG
    ),
    HIGHWAY(
        2,
        StringIds.route_priority_highway,
        StringIds.route_priority_highway_short,
        CarRoutePriority.EXPRESS
    ),
    AVOID_CONGESTION(
        11,
        StringIds.route_priority_avoid_congestion,
        StringIds.route_priority_avoid_congestion_short,
        CarRoutePriority.AVOID_CONGESTION
    ),
    RECOMMEND2(
        99,
        StringIds.route_priority_recommend2,
        StringIds.route_priority_recommend2_short,
        CarRoutePriority.SECOND_DEFAULT
    ),
    DISTANCE(
        4,
        StringIds.route_priority_distance,
        StringIds.route_priority_distance_short,
        CarRoutePriority.DISTANCE
    ),
    FREE_DISTANCE(
        14,
        StringIds.route_priority_free_distance,
        StringIds.route_priority_free_distance,
        CarRoutePriority.FREE_DISTANCE
    ),
    SCENIC(
        8,
        StringIds.route_priority_scenic,
        StringIds.route_priority_scenic_short,
        CarRoutePriority.SCENIC
    ),
    ECO(
        6,
        StringIds.route_priority_eco,
        StringIds.route_priority_eco_short,
        CarRoutePriority.ECO
    ),
    ECO_FREE(
        7,
        StringIds.route_priority_eco_free,
        StringIds.route_priority_eco_free,
        CarRoutePriority.ECO_FREE
    ),
    AVOID_URBAN(
        16,
        StringIds.route_priority_avoid_urban_express,
        StringIds.route_priority_avoid_urban_express_short,
        CarRoutePriority.AVOID_URBAN_EXPRESS
    ),
    /**
     * Shares id 16 and AVOID_URBAN_EXPRESS with AVOID_URBAN. AVOID_URBAN is declared first, so
     * findById(16) returns AVOID_URBAN, never BEGINNER.
     */
    BEGINNER(
        16,
        StringIds.route_priority_avoid_beginner,
        StringIds.route_priority_avoid_beginner_short,
        CarRoutePriority.AVOID_URBAN_EXPRESS
    ),
    /**
     * Requests the same DEFAULT priority as RECOMMEND and differs only in id and labels.
     */
    ESCAPE(
        2020,
        StringIds.route_priority_escape,
        StringIds.route_priority_escape_short,
        CarRoutePriority.DEFAULT
    ),
    ;

    companion object {
        /**
         * Any id that matches no entry, such as 3, yields RECOMMEND instead of null, so callers
         * cannot tell an unknown id apart.
         */
        fun findById(id: Int): RoutePriority {
            return entries.firstOrNull { it.id == id } ?: RECOMMEND
        }
    }
}
