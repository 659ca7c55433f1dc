/*
 * Same shape as SectionCoord: one latitude and longitude pair that Moshi maps to and from JSON.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionGeom(
    val lat: Double,
    val lon: Double
)
