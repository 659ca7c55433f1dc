/*
 * Ranks route identifiers whose jamAvoidance equals 1 ahead of the others; identifiers must be
 * CarSearchIdentifier.
 */
package app.ui2

import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary

// jam avoidanceがあればtrue
class JamAvoidanceComparator<T : NTRouteSummary.RouteSearchIdentifier> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped so true, which compareValues puts after false, sorts first.
        return compareValues(
            (o2 as NTCarRouteSummary.CarSearchIdentifier).jamAvoidance == 1,
            (o1 as NTCarRouteSummary.CarSearchIdentifier).jamAvoidance == 1
        )
    }
}
