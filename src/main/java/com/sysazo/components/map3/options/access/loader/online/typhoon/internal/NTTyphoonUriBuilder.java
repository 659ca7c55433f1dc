/*
 * Holds one URI builder whose base is the host plus an optional encoded path, and whose query is
 * rebuilt for each URL. makeURL appends to the builder itself, so callers must clear the query
 * between URLs or parameters repeat.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon.internal;

import android.net.Uri;

import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.Map;

public class NTTyphoonUriBuilder {

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTTyphoonUriBuilder(String host, UserQuery userQuery) {
        this(host, null, userQuery);
    }

    public NTTyphoonUriBuilder(String host, String path, UserQuery userQuery) {
        mBuilder = Uri.parse(host).buildUpon();
        if (path != null) {
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = userQuery;
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * The shared web query parameters are added only when a UserQuery was supplied, though the
     * UserQuery object itself is never read here.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            final Map<String, String> apiQuery = MapWebQueryParamKt.webQueryParam();
            if (apiQuery != null) {
                for (Map.Entry<String, String> entry : apiQuery.entrySet()) {
                    appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }

        final Uri requestUri = mBuilder.build();
        return requestUri.toString();
    }
}
