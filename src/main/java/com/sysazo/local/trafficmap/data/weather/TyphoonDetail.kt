package com.sysazo.local.trafficmap.data.weather

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The state of one typhoon, as TyphoonDetailJsonAdapter reads it: typhoonClass, location,
 * direction and coord are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TyphoonDetail(
    val typhoonClass: String,
    val size: String?,
    val intensity: String?,
    val location: String,
    val direction: String,
    val speed: Int?,
    val pressure: Int?,
    val stormWindSpeed: Int?,
    val galeWindSpeed: Int?,
    val maxWindSpeed: Int?,
    val peakWindSpeed: Int?,
    val coord: TyphoonCoord,
    val stormCircleRadius: Int?,
    val galeCircleRadius: Int?,
    val name: String?,
    val ruby: String?,
    val number: Int?
) : Parcelable
