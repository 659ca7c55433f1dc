/*
 * Stores a saved fare search route with its ID, its name, an optional registration time and its
 * spots.
 */
package com.sysazo.local.trafficmap.data.fare

import java.util.Date

data class FareSearchRouteHistory(
    val routeId: Int,
    val routeName: String,
    val registerTime: Date?,
    val routeSpotList: List<FareSearchRouteSpot>
)
