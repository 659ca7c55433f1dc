/*
 * Wraps a native route summary handle and converts its departure and arrival times into Date
 * objects on each call.
 */
package com.sysazo.components.routesearch.route;

import java.util.Date;

public class NTNvRouteSummary {

    public final long handle;

    public NTNvRouteSummary(long handle) {
        this.handle = handle;
    }

    public final Date getArrivalTime() {
        long result = ndkNvRouteSummaryGetArrivalTime(this.handle);
        // Native code gives seconds, with -1 meaning no time; other values are scaled to
        // milliseconds in long arithmetic, so 1000 becomes a Date at 1000000 ms.
        if (result == -1L) {
            return null;
        } else {
            return new Date(result * 1000L);
        }
    }

    public final Date getDepartureTime() {
        long result = ndkNvRouteSummaryGetDepartureTime(this.handle);
        // Same convention as getArrivalTime: -1 gives null, and any other value, 0 included, is
        // treated as seconds.
        if (result == -1L) {
            return null;
        } else {
            return new Date(result * 1000L);
        }
    }

    private native int ndkNvRouteSummaryGetTransitTime(long handle);

    private native int ndkNvRouteSummaryGetDistance(long handle);

    private native int ndkNvRouteSummaryGetRoadCategoryDistance(long handle, int categoryUse);

    private native int ndkNvRouteSummaryGetTollRoadDistance(long handle);

    private native int ndkNvRouteSummaryGetGeneralizedCost(long handle);

    private native boolean ndkNvRouteSummaryIsPassesRestrictions(long handle);

    private native long ndkNvRouteSummaryGetArrivalTime(long handle);

    private native long ndkNvRouteSummaryGetDepartureTime(long handle);

    private native int ndkNvRouteSummaryGetPassingCostDecreasingRoute(long handle);
}
