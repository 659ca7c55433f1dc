/*
 * Ranks entries only by whether their cause code maps to the accident type, and serves as the
 * primary order in the congestion comparator.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType

// Orders entries caused by an accident first.
class TrafficInfoCauseComparator : Comparator<TrafficInfo> {
    override fun compare(o1: TrafficInfo, o2: TrafficInfo): Int {
        val firstCause = TrafficRegulationType.findCauseByTrafficCode(o2.cause)
        val accidentCause = TrafficRegulationType.ACCIDENT
        // The arguments are swapped so that true sorts low. For example, o1 accident and o2 not
        // gives compareValues(false, true) < 0, which places o1 first, while two accidents or two
        // non-accidents tie.
        return compareValues(
            firstCause == accidentCause,
            TrafficRegulationType.findCauseByTrafficCode(o1.cause) == accidentCause
        )
    }
}
