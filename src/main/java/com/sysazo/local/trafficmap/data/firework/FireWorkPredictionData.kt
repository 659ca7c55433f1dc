/*
 * Holds one predicted time slot parsed from JSON, pairing the past jam ratio with the predicted
 * one. It derives a congestion class from the two ratios again on every read.
 */
package com.sysazo.local.trafficmap.data.firework

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FireWorkPredictionData(
    val datetime: String?,
    /** 過去の渋滞率 */
    @Json(name = "past_jam_ratio")
    val pastJamRatio: Float?,
    /** 予測値 */
    @Json(name = "prediction_jam_ratio")
    val predictionJamRatio: Float?,
) {

    val congestionLevel: EventCongestionLevel
        get() {
            // A missing ratio counts as 0, so two nulls compare 0 with 0 and fall through to
            // CONGESTION.
            val pastJamRatio = this.pastJamRatio ?: 0f
            val predictionJamRatio = this.predictionJamRatio ?: 0f

            // Checks run in order, so any prediction below the past ratio is SMOOTH before the 0.9
            // bound is tried. With past 0.5, a prediction of 0.4 gives SMOOTH, 0.52 gives USUAL
            // (below 0.525), 0.55 gives CONGESTION and 0.6 gives JAM (above 0.575).
            return if (pastJamRatio > predictionJamRatio) {
                EventCongestionLevel.SMOOTH
            } else if ((pastJamRatio * 0.9f) <= predictionJamRatio &&
                predictionJamRatio < pastJamRatio * 1.05f
            ) {
                EventCongestionLevel.USUAL
            } else if (pastJamRatio * 1.15 < predictionJamRatio) {
                EventCongestionLevel.JAM
            } else {
                EventCongestionLevel.CONGESTION
            }
        }
}
