/*
 * Moshi model in which path_code and node_name map from snake-case JSON keys, while coord, area
 * and distance use their property names.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapNearIc(
    @Json(name = "path_code") val pathCode: String,
    @Json(name = "node_name") val nodeName: String,
    val coord: Coord,
    val area: TrafficMapNearIcArea,
    val distance: Int
)
