/*
 * Pairs one typhoon's summary with its detail, readable by Moshi and writable to an Android
 * Parcel.
 */
package com.sysazo.local.trafficmap.data.weather

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TyphoonInfo(
    val summary: TyphoonSummary,
    val detail: TyphoonDetail
) : Parcelable
