/*
 * Holds one spot of a saved fare-search route, tied to its route by routeHistoryId, and turns it
 * into a FareSearchRouteSpot through toRouteSpot.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory.data

import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

data class FareSearchRouteHistorySpotEntity(
    val id: Int = 0,
    val routeHistoryId: Int,
    val spotType: FareSearchRouteSpotType,
    val icId: String,
    val icName: String,
    val isEntranceIc: Boolean,
    val isExitIc: Boolean,
    val isSapa: Boolean = false,
    val isJct: Boolean = false,
    val roadName: String,
    val lat: Int,
    val lon: Int,
) {
    /**
     * An empty icId marks a spot with no interchange, so ic becomes null and the other IC fields
     * are ignored; otherwise each field is copied one to one into IcSapa.Ic.
     */
    fun toRouteSpot() =
        FareSearchRouteSpot(
            type = spotType,
            ic = if (icId.isEmpty()) null else IcSapa.Ic(
                icId = icId,
                icName = icName,
                isEntranceIc = isEntranceIc,
                isExitIc = isExitIc,
                isSapa = isSapa,
                isJct = isJct,
                roadName = roadName,
                lat = lat,
                lon = lon,
                null,
            )
        )
}
