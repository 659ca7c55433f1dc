/*
 * Pairs an optional spot with an optional congestion chart, and offers checks for whether each
 * part is present.
 */
package com.sysazo.local.trafficmap.data.event

import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.local.trafficmap.data.spot.Spot

data class EventCongestionSpot(
    val spot: Spot?,
    val congestionChart: List<FireWorkPredictionData>?
) {
    /**
     * False both when the chart list is null and when it is empty.
     */
    fun hasCongestionChart(): Boolean = !congestionChart.isNullOrEmpty()

    fun hasSpot(): Boolean = spot != null
}
