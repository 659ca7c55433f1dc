/*
 * Holds a saved fare-search route's id, name and registration time text.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory.data

data class FareSearchRouteHistoryEntity(
    val routeHistoryId: Int = 0,
    val routeName: String,
    val registerTime: String
)
