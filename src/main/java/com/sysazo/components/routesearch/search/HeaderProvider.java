/*
 * Supplies request headers by merging the search task's connection headers, read through a
 * WebRequestConfig cast, with an extra map into a new HashMap on each call; either source may be
 * null and is then skipped.
 */
package com.sysazo.components.routesearch.search;

import app.location2.WebRequestConfig;
import sharedinstance.HeaderSupplier;

import java.util.HashMap;
import java.util.Map;

public final class HeaderProvider implements HeaderSupplier {
    public final OnlineRouteSearch searchTask;
    public final Map extraHeaders;

    public HeaderProvider(OnlineRouteSearch searchTask, Map extraHeaders) {
        this.searchTask = searchTask;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        Map<String, String> connectionHeaders = ((WebRequestConfig) searchTask.connection).getHeaders();
        if (connectionHeaders != null) {
            headers.putAll(connectionHeaders);
        }
        Map extras = extraHeaders;
        if (extras != null) {
            // Put last, so an extra header replaces a connection header with the same key.
            headers.putAll(extras);
        }
        return headers;
    }
}
