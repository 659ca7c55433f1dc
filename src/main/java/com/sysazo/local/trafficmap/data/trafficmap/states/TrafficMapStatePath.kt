/*
 * One entry pairing a list of path codes with the condition read from the status key.
 */
package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapStatePath(
  @Json(name = "path_codes")
  val pathCodes: List<String>,
  @Json(name = "status")
  val condition: TrafficMapCondition,
)
