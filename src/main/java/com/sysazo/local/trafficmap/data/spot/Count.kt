/*
 * Holds three integer counts; any field left out at construction defaults to Int.MAX_VALUE, not
 * zero.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Count(
    var total: Int = Int.MAX_VALUE,
    val offset: Int = Int.MAX_VALUE,
    val limit: Int = Int.MAX_VALUE
) : Parcelable
