package com.sysazo.local.trafficmap.data.trafficmap.states

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only serial and items are required; the three time fields may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TrafficMapState(
  @Json(name = "predicted_time")
  val predictedTime: String?,
  val serial: String,
  val items: List<TrafficMapStatePath>,
  @Json(name = "real_time")
  val realTime: String?,
  @Json(name = "past_time")
  val pastTime: String?,
)
