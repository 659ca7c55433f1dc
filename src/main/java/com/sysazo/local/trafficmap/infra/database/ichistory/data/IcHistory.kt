/*
 * Stores one interchange-history row keyed by icId and rebuilds an IcSapa value from it: rows
 * flagged isSapa become IcSapa.Sapa, and every other row goes through toIcInfo.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory.data

import androidx.room.Entity
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

@Entity(primaryKeys = ["icId"])
data class IcHistory(
    val icId: String,
    val icName: String,
    val isEntranceIc: Boolean,
    val isExitIc: Boolean,
    val isJct: Boolean = false,
    val isSapa: Boolean = false,
    val roadName: String,
    val lat: Int,
    val lon: Int,
    val sapaDirections: String?
) {

    /**
     * Copies the stored fields into IcSapa.Ic and passes null as the last argument, because the
     * row keeps no value for it.
     */
    fun toIcInfo(): IcSapa.Ic {
        return IcSapa.Ic(
            icId,
            icName,
            isEntranceIc,
            isExitIc,
            isSapa,
            isJct,
            roadName,
            lat,
            lon,
            null
        )
    }

    fun toIcSapaInfo(): IcSapa {
        // sapaDirections holds a comma-joined list, so "a,b" becomes ["a","b"], and null becomes
        // an empty list.
        return if (isSapa) {
            IcSapa.Sapa(
                icId,
                icName,
                lat,
                lon,
                null,
                sapaDirections?.split(",") ?: emptyList()
            )
        } else {
            toIcInfo()
        }
    }
}
