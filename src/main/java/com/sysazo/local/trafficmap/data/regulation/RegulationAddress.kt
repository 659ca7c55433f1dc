/*
 * Holds one address entry of a regulation: a code and a name.
 */
package com.sysazo.local.trafficmap.data.regulation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulationAddress(
    val code: String,
    val name: String,
)
