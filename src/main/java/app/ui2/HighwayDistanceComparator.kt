/*
 * Orders route identifiers by a primary comparator, breaking ties by summed guide-point distance
 * that excludes highway-to-highway points, shorter first.
 */
package app.ui2

import app.location2.RoadType
import app.routesearch.async.RouteResultStore
import com.sysazo.components.routesearch.route.NTRouteSummary

// 先の比較で同順位なら、高速道路同士を結ぶ区間以外の距離が短いルートが上位に来るようにする
class HighwayDistanceComparator<T : NTRouteSummary.RouteSearchIdentifier>(
    private val primary: RouteSummaryComparator<T>, private val guideRepository: RouteResultStore
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val cmp = primary.compare(o1, o2)
        if (cmp != 0) return cmp

        fun sumNotHighwayToHighway(id: T): Int? {
            // A route without guide points yields null, which compareValues places before any
            // distance.
            val points = guideRepository.getGuidePointsFor(id) ?: return null
            // Example: points of 500 (highway in and out) and 300 (ordinary road in) sum to 300.
            return points.filter { p ->
                !(p.inRoadType == RoadType.HIGHWAY && p.outRoadType == RoadType.HIGHWAY)
            }.sumBy { p -> p.distanceFromPrevPoint }
        }

        return compareValues(sumNotHighwayToHighway(o1), sumNotHighwayToHighway(o2))
    }
}
