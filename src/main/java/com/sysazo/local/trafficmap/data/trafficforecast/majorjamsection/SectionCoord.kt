/*
 * Holds one latitude and longitude pair that Moshi reads from and writes to a JSON object.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionCoord(
    val lat: Double,
    val lon: Double
)
