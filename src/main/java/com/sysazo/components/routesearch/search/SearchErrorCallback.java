/*
 * Turns a failed request into a status for its route section: timeout, connection failure or a
 * generic error. The section is found and removed by request id, so only a request that is still
 * pending is reported and finished.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class SearchErrorCallback extends RequestTag {
    public final OnlineRouteSearch searchTask;

    public SearchErrorCallback(OnlineRouteSearch RouteSearch) {
        super();
        this.searchTask = RouteSearch;
    }

    @Override
    public final void onError(VolleyError error) {
        long requestId = getRequestId();
        OnlineRouteSearch onlineRouteSearch = searchTask;
        NTRouteSection removePendingSection = onlineRouteSearch.removePendingSection(requestId);
        // Null means the id is no longer pending, for example after a success callback removed it,
        // so nothing is reported or finished twice.
        if (removePendingSection != null) {
            if (error instanceof TimeoutError) {
                onlineRouteSearch.notifyStatus(removePendingSection, OnlineStatus.ONLINE_TIMEOUT);
            } else if (error instanceof NetworkError) {
                onlineRouteSearch.notifyStatus(removePendingSection, OnlineStatus.ONLINE_CANNOTCONNECT);
            } else {
                onlineRouteSearch.notifyStatus(removePendingSection, OnlineStatus.ONLINE_ERROR);
            }
            onlineRouteSearch.finishRequest();
        }
    }
}
