/*
 * Holds the two string fields of a converter status response, mapped to snake_case JSON keys for
 * Moshi.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseStatus(
    @Json(name = "convert_date")
    val convertDate: String,
    @Json(name = "converter_status")
    val converterStatus: String,
)
