/*
 * Describes one spot's event and its predictions as nested lists of time slots. Every field is
 * nullable, so any key may be absent.
 */
package com.sysazo.local.trafficmap.data.firework

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FireWorkSpotCongestion(
    @Json(name = "prov_id")
    val provId: String?,
    @Json(name = "spot_id")
    val spotId: String?,
    @Json(name = "event_name")
    val eventName: String?,
    @Json(name = "prediction_data")
    val predictionData: List<List<FireWorkPredictionData>>?,
)
