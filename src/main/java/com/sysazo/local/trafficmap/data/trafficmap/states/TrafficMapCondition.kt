/*
 * A traffic condition read from JSON: a required code and a required name.
 */
package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapCondition(
    val code: String,
    val name: String,
)
