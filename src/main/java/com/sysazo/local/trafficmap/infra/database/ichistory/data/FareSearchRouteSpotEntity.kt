/*
 * Holds a route spot whose interchange fields may all be null, and turns it into a
 * FareSearchRouteSpot with defaults filled in.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory.data

import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

data class FareSearchRouteSpotEntity(
    val spotType: FareSearchRouteSpotType,
    val icId: String?,
    val icName: String?,
    val isEntranceIc: Boolean?,
    val isExitIc: Boolean?,
    val isSapa: Boolean?,
    val isJct: Boolean?,
    val roadName: String?,
    val lat: Int?,
    val lon: Int?,
) {
    fun toRouteSpot() =
        FareSearchRouteSpot(
            type = spotType,
            ic = if (icId.isNullOrEmpty()) null else IcSapa.Ic(
                icId = icId,
                icName = icName ?: "",
                isEntranceIc = isEntranceIc ?: false,
                isExitIc = isExitIc ?: false,
                isSapa = isSapa ?: false,
                isJct = isJct ?: false,
                roadName = roadName ?: "",
                lat = lat ?: 0,
                lon = lon ?: 0,
                null,
            )
        )
}
