/*
 * Wraps a primary comparator and only breaks its ties, so a nonzero primary result is always
 * returned unchanged.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo

// On a tie of the primary order, puts entries with only congestion information first.
class TrafficInfoCongestionComparator(private val primary: Comparator<TrafficInfo>) :
    Comparator<TrafficInfo> {
    override fun compare(o1: TrafficInfo, o2: TrafficInfo): Int {
        val result = primary.compare(o1, o2)
        if (result == 0) {
            val firstHasOnlyCongestion = o2.congestion != null && o2.regulation == null && o2.cause == null
            val secondHasOnlyCongestion = o1.congestion != null && o1.regulation == null && o1.cause == null
            // An entry is congestion-only when congestion is set and both regulation and cause are
            // null. Swapped arguments make true sort first, so o1 congestion-only and o2 not gives
            // compareValues(false, true) < 0.
            return compareValues(firstHasOnlyCongestion, secondHasOnlyCongestion)
        }
        return result
    }
}
