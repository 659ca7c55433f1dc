/*
 * Orders route search identifiers with a base comparator and breaks its ties by route distance,
 * which it looks up in a RouteResultStore.
 */
package app.ui2;

import com.sysazo.components.routesearch.route.NTRouteSummary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.routesearch.async.RouteResultStore;

public final class RouteSummaryComparator<T> implements Comparator {
    public final Comparator baseComparator;
    public final RouteResultStore summaries;

    public RouteSummaryComparator(JamAvoidanceComparator baseComparator, RouteResultStore summaries) {
        this.baseComparator = baseComparator;
        this.summaries = summaries;
    }

    @Override
    public final int compare(Object firstObj, Object secondSearchIdentifier) {
        // The base comparator decides first, and the distances are read only when it reports a tie
        // of 0.
        int result = baseComparator.compare(firstObj, secondSearchIdentifier);

        if (result == 0) {
            // Both arguments must be RouteSearchIdentifier values, or these casts throw
            // ClassCastException.
            NTRouteSummary.RouteSearchIdentifier firstSearchIdentifier = (NTRouteSummary.RouteSearchIdentifier) firstObj;

            NTRouteSummary firstSummary = summaries.findSummary(firstSearchIdentifier);
            // If no summary is found, the distance is null; compareValues puts null before any
            // number and treats two nulls as equal.
            Integer firstDistance = firstSummary != null ? Integer.valueOf(firstSummary.getDistance()) : null;

            NTRouteSummary secondSummary = summaries.findSummary((NTRouteSummary.RouteSearchIdentifier) secondSearchIdentifier);

            // For example, with distances 1200 and 800 the result is positive, so the second
            // identifier sorts first.
            result = ComparisonsKt.compareValues(firstDistance,
                    secondSummary != null ? Integer.valueOf(secondSummary.getDistance()) : null);
        }
        return result;
    }
}
