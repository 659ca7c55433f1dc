/*
 * Holds four optional integer bounds for a latitude and longitude box, each mapped to a snake_case
 * JSON key.
 */
package com.sysazo.local.trafficmap.data.account.notificationbar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBarArea(
    @Json(name = "min_lon") val minLon: Int?,
    @Json(name = "max_lon") val maxLon: Int?,
    @Json(name = "min_lat") val minLat: Int?,
    @Json(name = "max_lat") val maxLat: Int?
)
