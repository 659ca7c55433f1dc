/*
 * Holds one highway gateway entry read from JSON, with @Json mapping each snake_case key to a
 * property. Every field, including lat, lon and the flags, is a non-null String, so a missing or
 * null key makes decoding fail. CircleItemJsonAdapter reads lists of these.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighwayGatewayInfo(
        @Json(name = "ic_id")
        val icId: String,
        @Json(name = "ic_name")
        val icName: String,
        @Json(name = "ic_name_en")
        val icNameEn: String,
        @Json(name = "ic_ruby")
        val icRuby: String,
        @Json(name = "is_ic_in")
        val isIcIn: String,
        @Json(name = "is_ic_out")
        val isIcOut: String,
        @Json(name = "is_jct")
        val icJct: String,
        @Json(name = "lat")
        val lat: String,
        @Json(name = "lon")
        val lon: String,
        @Json(name = "road_name")
        val roadName: String,
        @Json(name = "road_name_en")
        val roadNameEn: String
)
