/*
 * Holds one searched route's fare, distance, required time, departure and arrival Dates and road
 * info, keyed by its route search identifier.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.model

import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.trafficmap.data.route.RoadInfo
import java.util.Date

data class FareSearchResultRouteSummary(
    val identifier: NTRouteSummary.RouteSearchIdentifier,
    val fare: Int,
    val distance: Int,
    val departureTime: Date,
    val arrivalTime: Date,
    val requiredTime: Int,
    val roadInfo: List<RoadInfo>,
)
