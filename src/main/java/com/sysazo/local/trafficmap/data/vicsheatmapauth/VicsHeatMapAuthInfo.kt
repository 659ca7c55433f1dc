/*
 * Holds the authentication key and update time read from a JSON object; both are required strings.
 */
package com.sysazo.local.trafficmap.data.vicsheatmapauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VicsHeatMapAuthInfo(
    @Json(name = "authentication_key")
    val authKey: String,
    @Json(name = "update_time")
    val updateTime: String
)
