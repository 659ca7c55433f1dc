/*
 * Holds one prediction record read from JSON, where a missing prediction_data becomes an empty
 * list.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.prediction

import com.sysazo.local.trafficmap.data.trafficforecast.prediction.PredictionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsePrediction(
   val id: String,
   val area: String,
   @Json(name = "up_down") val upDown: Int,
   @Json(name = "prediction_data") val predictionData: List<PredictionData> = emptyList(),
) {
   /**
    * Null when predictionData is empty, otherwise its first entry.
    */
   val currentTimePrediction: PredictionData?
      get() = predictionData.getOrNull(0)
}
