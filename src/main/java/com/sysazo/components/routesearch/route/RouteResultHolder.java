/*
 * Bundles the results of one route search: the route result, its guidance result, the search
 * version, the request type and the datum. The constructor walks the reroute part of the route
 * summary's guide summary. release destroys the route result, releases the guidance result, and
 * clears those references and the search version. finalize calls release as a fallback. After
 * release, getRouteSection, getTransport and isFollowingRoad return null, -1 and false.
 */
package com.sysazo.components.routesearch.route;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTSearchVersion;

import java.util.Collections;

public final class RouteResultHolder {

    // --- Route Data
    public NTNvRouteResult routeResult;
    public NTNvGuidanceResult guidanceResult;
    public NTSearchVersion searchVersion;
    /**
     * requestType and datum are final and stay set after release; only the three mutable
     * references are cleared.
     */
    public final int requestType;
    public final NTDatum datum;

    public RouteResultHolder(NTNvRouteResult routeResult,
            NTNvGuidanceResult guidanceResult, NTSearchVersion searchVersion, int requestType,
            NTDatum datum) {
        this.routeResult = routeResult;
        this.guidanceResult = guidanceResult;
        this.searchVersion = searchVersion;
        this.requestType = requestType;
        this.datum = datum;
        // routeResult must be non-null, since getSummary is called on it before any check.
        NTRouteSummary summary = routeResult.getSummary();
        if (summary != null) {
            NTGuideSummary guideSummary = summary.getGuideSummary();
            if (guideSummary != null && guideSummary.getReroute() != null
                    && guideSummary.getReroute().getDifference() != null) {
                NTRouteCompareResult.RouteValidity type = NTRouteCompareResult.RouteValidity.CHANGED;
                int distance = guideSummary.getReroute().getDifference()
                        .getDistance();
                int time = guideSummary.getReroute().getDifference().getTime();
                int toll = guideSummary.getReroute().getDifference().getTolls();
                NTRouteCompareResult.BranchInfo compareDetail
                        = new NTRouteCompareResult.BranchInfo();
                new NTRouteCompareResult(type, distance, time, toll, compareDetail);
            }

            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getChangeReason() != null) {
                String rerouteReason = guideSummary.getReroute().getChangeReason().getReason();
                for (RerouteReason reason : RerouteReason.values()) {
                    if (TextUtils.equals(rerouteReason, reason.name())) {
                        break;
                    }
                }
            }
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getChangeReason() != null) {
                String rerouteFactor = guideSummary.getReroute().getChangeReason().getFactor();
                for (RerouteFactor factor : RerouteFactor.values()) {
                    if (TextUtils.equals(rerouteFactor, factor.name())) {
                        break;
                    }
                }
            }
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getVoice() != null) {
                guideSummary.getReroute().getVoice().getPhraseDataList();
            } else {
                Collections.emptyList();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // release runs in finally, so it still runs if super.finalize throws.
            release();
        }
    }

    public final void release() {
        if (routeResult != null) {
            routeResult.destroy();
        }
        // Clearing the reference after destroy makes later release calls, including the one from
        // finalize, do nothing.
        routeResult = null;
        if (guidanceResult != null) {
            guidanceResult.release();
        }
        guidanceResult = null;
        searchVersion = null;
    }

    public final NTRouteSection getRouteSection() {
        // These accessors check for null, so they can still be called after release.
        return routeResult == null ? null : routeResult.getRouteSection();
    }

    public final int getTransport() {
        return routeResult == null ? -1 : routeResult.getTransport();
    }

    public final boolean isFollowingRoad() {
        return routeResult != null && routeResult.isFollowRoad();
    }

}
