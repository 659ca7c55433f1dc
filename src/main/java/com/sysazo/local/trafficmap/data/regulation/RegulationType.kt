/*
 * Code and name pair that Moshi handles via RegulationTypeJsonAdapter.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulationType(
    val code: String,
    val name: String
)
