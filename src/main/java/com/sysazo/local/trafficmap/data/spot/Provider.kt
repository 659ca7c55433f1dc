/*
 * Pairs an optional name with an optional id, both null unless given.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Provider(
    val name: String? = null,
    val id: String? = null
) : Parcelable
