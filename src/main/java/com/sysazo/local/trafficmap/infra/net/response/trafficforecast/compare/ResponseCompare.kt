/*
 * Holds one compare record read from JSON; the annotations map snake_case keys to these five
 * fields, none of which has a default.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCompare(
    val id: String,
    val area: String,
    @Json(name = "max_jam_time") val maxJamTime: String,
    @Json(name = "max_jam_length") val maxJamLength: Int,
    @Json(name = "jam_level") val jamLevel: Int
) {
}
