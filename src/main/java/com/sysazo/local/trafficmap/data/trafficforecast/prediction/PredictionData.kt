/*
 * Holds one forecast entry: a datetime string, a VICS jam length, an AI jam length and a raw jam
 * level, read from snake_case JSON keys. The grade shown comes not from jamLevelValue but from how
 * far the AI length exceeds the VICS length.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.prediction

import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel.CONGESTION
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel.JAM
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel.SMOOTH
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionData(
    val datetime: String,
    @Json(name = "vics_jam_length") val vicsJamLength: Int,
    @Json(name = "ai_jam_length") val aiJamLength: Int,
    @Json(name = "jam_level") val jamLevelValue: Int
) {
    // Graded by how far the AI jam length exceeds the VICS one; thresholds double for long VICS jams
    val displayJamLevel: JamLevel
        get() = if (vicsJamLength < 5000) {
            // Example: VICS 3000 and AI 4200 give a gap of 1200, which is JAM, and a gap of 2500
            // or more would be CONGESTION. A zero or negative gap is SMOOTH.
            when {
                aiJamLength - vicsJamLength >= 2500 -> CONGESTION
                aiJamLength - vicsJamLength >= 1000 -> JAM
                else -> SMOOTH
            }
        } else {
            // When VICS is 5000 or more, that same gap of 1200 stays SMOOTH, since JAM needs 2000
            // and CONGESTION needs 5000.
            when {
                aiJamLength - vicsJamLength >= 5000 -> CONGESTION
                aiJamLength - vicsJamLength >= 2000 -> JAM
                else -> SMOOTH
            }
        }
}
