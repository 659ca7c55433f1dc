/*
 * Holds a serial string and the typhoon entries listed under the JSON key typhoon_list.
 */
package com.sysazo.local.trafficmap.data.weather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TyphoonList(
    val serial: String,
    @Json(name = "typhoon_list") val typhoonList: List<TyphoonInfo>
)
