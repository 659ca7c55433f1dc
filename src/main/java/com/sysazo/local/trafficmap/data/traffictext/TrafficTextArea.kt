/*
 * Models a tree of coded, named areas, each tagged with a level string; children defaults to an
 * empty list when omitted.
 */
package com.sysazo.local.trafficmap.data.traffictext

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficTextArea(
    val code: String,
    val level: String,
    val name: String,
    val children: List<TrafficTextArea> = emptyList(),
) {

    companion object {
        const val AREA_LEVEL = "area"
        const val PREFECTURAL_LEVEL = "prefectural"
    }
}
