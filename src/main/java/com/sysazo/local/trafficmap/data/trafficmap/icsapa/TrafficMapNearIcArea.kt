/*
 * Moshi model holding an area's code and name strings.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icsapa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapNearIcArea(
    val code: String,
    val name: String
)
