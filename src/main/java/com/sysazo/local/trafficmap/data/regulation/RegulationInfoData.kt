/*
 * Describes one traffic regulation read from JSON and builds a one-line title from its addresses,
 * road names, note and hours.
 */
package com.sysazo.local.trafficmap.data.regulation

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RegulationInfoData(
    val date: Date,
    val hours: String,
    val prefecture: RegulationPrefecture,
    val addresses: List<RegulationAddress>?,
    val types: List<RegulationType>?,
    @Json(name = "road_names") val roadNameList: List<String>?,
    val note: String
) {
    /**
     * Joins address names with "/". A parenthesized note-and-roads part follows only when either
     * is present, then ":" and the hours if they are non-empty. For example, names A and B, note
     * "night", roads R1 and R2 and hours "9-17" give "A/B(night R1/R2):9-17".
     */
    fun regulationTitle(): String {
        var addressString =
            addresses?.takeIf { it.isNotEmpty() }?.joinToString("/") { it.name } ?: ""

        val roadString = if (TextUtils.isEmpty(note) && (roadNameList.isNullOrEmpty())) {
            ""
        } else {
            val noteString = if (TextUtils.isEmpty(note)) "" else "$note "
            val roadNameString = roadNameList?.takeIf { it.isNotEmpty() }?.joinToString("/") ?: ""
            "($noteString$roadNameString)"
        }

        val hourString = if (TextUtils.isEmpty(hours)) "" else ":$hours"

        return addressString + roadString + hourString
    }
}
