/*
 * One record read from JSON. Moshi maps the snake_case and capitalised JSON keys to these
 * properties through the adapter in this package. Only model, direction and roadName may be null;
 * every other property must be present.
 */
package com.sysazo.local.trafficmap.data.trafficmap.orbis

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapOrbis(
    @Json(name = "area_tag")
    val areaTag: String,
    @Json(name = "path_code")
    val pathCode: String,
    @Json(name = "coordinate_x")
    val coordX: Double,
    @Json(name = "coordinate_y")
    val coordY: Double,
    @Json(name = "angle")
    val angle: Int,
    @Json(name = "Model")
    val model: String?,
    @Json(name = "Direction")
    val direction: String?,
    @Json(name = "RoadName")
    val roadName: String?,
    @Json(name = "MaxSpeed")
    val maxSpeed: Int
)
