package app.ui2

import com.sysazo.components.routesearch.route.RouteResultHolder
import java.util.Date

/**
 * Null when routeResult or its routeSummary is null.
 */
internal val RouteResultHolder.startTime: Date? get() = routeResult?.routeSummary?.departureTime
internal val RouteResultHolder.endTime: Date? get() = routeResult?.routeSummary?.arrivalTime

internal fun RouteResultHolder.roundedHours(fromIndex: Int, toIndex: Int): Int {
    // Time between two guide points: elapsed time at toIndex less that at fromIndex.
    val minutes = guidanceResult.getElapsedTime(toIndex) - guidanceResult.getElapsedTime(fromIndex)
    // Rounds up only past 30 minutes: 90 gives 1, 91 gives 2.
    return ((if (minutes % 60 > 30) minutes + 60 else minutes) / 60)
}
