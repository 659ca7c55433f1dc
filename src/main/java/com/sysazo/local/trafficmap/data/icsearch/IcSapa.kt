/*
 * Represents a spot as one of two Parcelable kinds: Ic, with a road name and entrance, exit,
 * isSapa and isJct flags, or Sapa, with a list of directions. Both carry integer lat/lon and a
 * nullable distance.
 */
package com.sysazo.local.trafficmap.data.icsearch

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class IcSapa {

    @Keep
    @Parcelize
    data class Ic(
        val icId: String,
        val icName: String,
        val isEntranceIc: Boolean,
        val isExitIc: Boolean,
        val isSapa: Boolean,
        val isJct: Boolean,
        val roadName: String,
        val lat: Int,
        val lon: Int,
        val distance: Int?,
    ) : IcSapa(), Parcelable

    @Keep
    @Parcelize
    data class Sapa(
        val id: String,
        val sapaName: String,
        val lat: Int,
        val lon: Int,
        val distance: Int?,
        val directions: List<String>,
    ) : IcSapa(), Parcelable
}
