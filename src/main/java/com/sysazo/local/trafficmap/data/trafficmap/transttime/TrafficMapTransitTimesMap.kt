/*
 * Groups transit-time points into lists, each list keyed by an integer.
 */
package com.sysazo.local.trafficmap.data.trafficmap.transttime

data class TrafficMapTransitTimesMap(
    val times: Map<Int, List<TrafficMapTransitTimePoint>>,
)
