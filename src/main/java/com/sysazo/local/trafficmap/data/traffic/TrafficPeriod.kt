/*
 * Holds one time window as nullable start_time and end_time strings, both null by default. The
 * class can be stored in an Android Parcel.
 */
package com.sysazo.local.trafficmap.data.traffic

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TrafficPeriod(
        @Json(name = "start_time")
        val startTime: String? = null,

        @Json(name = "end_time")
        val endTime: String? = null
) : Parcelable
