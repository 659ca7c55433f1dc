/*
 * Each date category pairs a string key with a drawable resource, and findByKey maps a key back to
 * its category.
 */
package com.sysazo.local.trafficmap.data.trafficmap.info

import app.resources.DrawableResources

/**
 * トラフィックマップの日時区分。
 */
enum class TrafficMapDateType(val time: String, val drawable: Int) {
    Prediction("predicted_time", DrawableResources.traffic_map_prediction), Real("real_time", DrawableResources.traffic_map_logo_vics), Past(
        "past_time",
        DrawableResources.traffic_map_past
    );

    companion object {
        fun findByKey(key: String): TrafficMapDateType {
            // A key that matches no entry's time falls back to Prediction instead of throwing.
            return entries.find { it.time == key } ?: Prediction
        }
    }
}
