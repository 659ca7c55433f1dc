/*
 * Handles a successful search response. It takes the request id from the ResponseHolder, removes
 * the matching pending section from the OnlineRouteSearch, and passes the body stream, and where
 * needed the route-id header, to the handler chosen by the request type. For a car section with
 * useSearchOption off, it first parses a main-network time header into the section. The finally
 * block calls finishRequest on every path once a pending section is found.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import net.syvelix.BaseZipRequest;
import app.support.Logger;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public final class SearchResponseCallback extends BaseZipRequest.SuccessListener {
    public final OnlineRouteSearch searchTask;
    public final int requestType;

    public SearchResponseCallback(OnlineRouteSearch routeSearch, int requestType) {
        super();
        this.searchTask = routeSearch;
        this.requestType = requestType;
    }

    @Override
    public final void onSuccess(Object responseObj) {
        ResponseHolder responseHolder = (ResponseHolder) responseObj;
        long requestId = responseHolder.requestId;
        OnlineRouteSearch onlineRouteSearch = searchTask;
        // Null means the id is no longer pending, and then nothing is parsed or finished.
        NTRouteSection removePendingSection = onlineRouteSearch.removePendingSection(requestId);
        if (removePendingSection != null) {
            try {
                Map headers = responseHolder.headers;
                String headerValue = (String) headers.get("x-ntj-content-mainnet-time");
                // TextUtils.isEmpty treats both a missing header and an empty value as absent, so
                // parsing is skipped.
                if ((removePendingSection instanceof NTCarSection) && !TextUtils.isEmpty(headerValue) && !onlineRouteSearch.useSearchOption) {
                    // The header is read as fourteen digits from year down to second; a new
                    // formatter is built for each response, so no SimpleDateFormat instance is
                    // shared.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                    try {
                        ((NTCarSection) removePendingSection).setCurrentMainNetTime(simpleDateFormat.parse(headerValue));
                    } catch (ParseException e) {
                        Logger.errorException("e0", e);
                        // On a parse failure the section gets ONLINE_ERROR and no handler runs;
                        // the return still passes through finally, so the request is finished.
                        onlineRouteSearch.notifyStatus(removePendingSection, OnlineStatus.ONLINE_ERROR);
                        return;
                    }
                }
                // May be null; it is passed unchanged to the normal-search and route-check
                // handlers.
                String routeIdHeader = (String) headers.get("x-ntj-content-route-id");
                // Search types 1, 2 and 5 (normal, reroute, byway) run a normal or public-transport
                // search, 3 and 6 a route check, and 4 a follow-road call (OnlineRouteSearch.doSearch).
                // Any other value dispatches nothing but still finishes the request.
                switch (requestType) {
                    case 3:
                        OnlineRouteSearch.receiveRouteCheckResponse(onlineRouteSearch, (InputStream) responseHolder.data, requestType, removePendingSection, routeIdHeader);
                        break;
                    case 4:
                        OnlineRouteSearch.receiveFollowRoadResponse(onlineRouteSearch, (InputStream) responseHolder.data, removePendingSection);
                        break;
                    case 5:
                    case 1:
                    case 2:
                        // A PublicTransportSection goes to the public-transport handler, which
                        // takes no route-id header; every other section type goes to the normal
                        // handler.
                        if (removePendingSection instanceof PublicTransportSection) {
                            OnlineRouteSearch.receivePublicTransSearch(onlineRouteSearch, (InputStream) responseHolder.data, requestType, (PublicTransportSection) removePendingSection);
                            break;
                        } else {
                            OnlineRouteSearch.receiveNormalSearchResponse(onlineRouteSearch, (InputStream) responseHolder.data, requestType, removePendingSection, routeIdHeader);
                            break;
                        }
                    case 6:
                        OnlineRouteSearch.receiveRouteCheckResponse(onlineRouteSearch, (InputStream) responseHolder.data, requestType, removePendingSection, routeIdHeader);
                        break;
                }
            } finally {
                onlineRouteSearch.finishRequest();
            }
        }
    }
}
