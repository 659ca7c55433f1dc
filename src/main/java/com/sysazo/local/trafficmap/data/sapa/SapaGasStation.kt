/*
 * Holds the spot category of a rest area's gas station. It can be built from JSON through Moshi
 * and passed in an Android Parcel.
 */
package com.sysazo.local.trafficmap.data.sapa

import android.os.Parcelable

import com.sysazo.local.trafficmap.data.spot.SpotCategory
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SapaGasStation(
    val category: SpotCategory,
) : Parcelable
