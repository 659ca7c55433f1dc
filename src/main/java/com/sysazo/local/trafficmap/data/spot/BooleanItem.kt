/*
 * Holds an optional label paired with an optional true/false value, both null when absent.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BooleanItem(
    val label: String? = null,
    val value: Boolean? = null
) : Parcelable
