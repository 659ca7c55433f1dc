/*
 * Holds the required sapa_id and direction strings of one JSON object.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SapaInfoItem(
    @Json(name = "sapa_id")
    val sapaId : String,
    val direction : String
)
