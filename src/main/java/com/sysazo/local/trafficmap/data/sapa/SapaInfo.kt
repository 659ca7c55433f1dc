/*
 * Holds one rest-area record read from JSON. The @Json names map snake_case keys onto the
 * properties. Only id and name are non-null, while parking status, facilities and gas station may
 * be null.
 */
package com.sysazo.local.trafficmap.data.sapa

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SapaInfo(
    val id: String,
    @Json(name = "ic_id")
    val icId: String?,
    val name: String,
    @Json(name = "parking_status")
    val parkingStatus: ParkingStatus?,
    @Json(name = "large_car_parking_status")
    val largeCarParkingStatus: ParkingStatus?,
    val facilities: List<String>?,
    @Json(name = "gas_station")
    val gasStation: SapaGasStation?,
) : Parcelable
