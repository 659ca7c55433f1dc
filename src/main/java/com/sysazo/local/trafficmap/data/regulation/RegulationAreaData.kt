/*
 * Pairs a regulation address with an integer count for one area.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulationAreaData(
    val address: RegulationAddress,
    val count: Int,
)
