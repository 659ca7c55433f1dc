/*
 * Pairs each route-search road category with an app id and an optional display string resource.
 */
package com.sysazo.local.trafficmap.data.route

import app.resources.StringIds
import com.sysazo.components.routesearch.route.NTCarRoadCategory

enum class RoadCategory(
    val id: Int,
    val displayResId: Int?,
    val roadCategory: NTCarRoadCategory,
) {
    EXPRESS(1, StringIds.road_category_express, NTCarRoadCategory.EXPRESS),
    ORDINARY(2, StringIds.road_category_ordinary, NTCarRoadCategory.ORDINARY),
    /**
     * Has no display resource, so callers must handle a null label.
     */
    ORDINARY_UNWARRANTED(3, null, NTCarRoadCategory.ORDINARY_UNWARRANTED);

    companion object {
        /**
         * Returns null when no entry wraps the given category.
         */
        fun findByCategory(category: NTCarRoadCategory): RoadCategory? {
            return entries.firstOrNull { it.roadCategory == category }
        }
    }
}
