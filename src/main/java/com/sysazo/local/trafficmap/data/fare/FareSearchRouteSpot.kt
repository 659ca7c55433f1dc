/*
 * Pairs a start-or-goal role with a nullable IcSapa.Ic value.
 */
package com.sysazo.local.trafficmap.data.fare

import com.sysazo.local.trafficmap.data.icsearch.IcSapa

data class FareSearchRouteSpot(
    val type: FareSearchRouteSpotType,
    val ic: IcSapa.Ic?
)
