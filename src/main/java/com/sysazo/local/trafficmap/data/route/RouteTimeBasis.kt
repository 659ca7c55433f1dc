/*
 * Links each time-basis string to a label resource and a route-section time type, with lookups by
 * the string or by the type's numeric value.
 */
package com.sysazo.local.trafficmap.data.route

import androidx.annotation.Keep
import app.resources.StringIds
import com.sysazo.components.routesearch.search.NTRouteSection

@Keep
enum class RouteTimeBasis(
    val basis: String,
    val displayResId: Int,
    val specifyType: NTRouteSection.SpecifyTimeType,
) {
    START("start", StringIds.departure, NTRouteSection.SpecifyTimeType.DEPATURE),
    GOAL("goal", StringIds.arrive, NTRouteSection.SpecifyTimeType.ARRIVAL);

    companion object {
        /**
         * Unknown keys fall back to START; for example, findByBasis("end") returns START.
         */
        fun findByBasis(targetKey: String): RouteTimeBasis {
            return entries.firstOrNull { it.basis == targetKey } ?: START
        }

        fun findById(id: Int): RouteTimeBasis {
            // Matches the time type's value field, not the enum ordinal, and no match also gives
            // START.
            return entries.firstOrNull { it.specifyType.value == id } ?: START
        }
    }
}
