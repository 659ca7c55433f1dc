/*
 * Maps each traffic map date type to a display state with an optional label resource. REAL has no
 * label, and FREE_MEMBER has no date type.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.widget

import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType

enum class TrafficMapDateState(
    val trafficMapDateType: TrafficMapDateType?,
    @StringRes val textResId: Int?,
) {
    PREDICTION(TrafficMapDateType.Prediction, R.string.traffic_map_prediction),
    REAL(TrafficMapDateType.Real, null),
    PAST(TrafficMapDateType.Past, R.string.traffic_map_past),
    FREE_MEMBER(null, R.string.traffic_map_info);

    companion object {
        /**
         * Lookup falls back to REAL when no entry matches, so FREE_MEMBER, whose type is null, is
         * never returned here.
         */
        fun findByTrafficMapDateType(dateType: TrafficMapDateType): TrafficMapDateState {
            return values().firstOrNull {
                it.trafficMapDateType == dateType
            } ?: REAL
        }
    }
}
