/*
 * Describes one traffic point as a Coord plus a name and a suffix, all null by default. No
 * property carries @Json, so the JSON keys are the property names.
 */
package com.sysazo.local.trafficmap.data.traffic

import android.os.Parcelable
import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TrafficPoint(
        // 座標
        val coord: Coord? = null,
        // 地点名
        val name: String? = null,
        // 地点名の接尾辞
        val suffix: String? = null
) : Parcelable
