/*
 * Wraps an Android Uri.Builder to assemble a map request URL from a base URL, an optional
 * already-encoded path and query parameters. Mesh codes are joined with dots into a single
 * parameter, and makeURL adds the global web query parameters when a UserQuery was supplied.
 */
package com.sysazo.components.map3.options.access.loader.online;

import android.net.Uri;

import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

public class NTMapUriBuilder {

    private final String DEFAULT_MESH_KEY = "mesh";
    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTMapUriBuilder(String baseUrl, String path, UserQuery webQueryListener) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (path != null) {
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = webQueryListener;
    }

    public NTMapUriBuilder(String baseUrl, UserQuery webQuery) {
        this(baseUrl, null, webQuery);
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    /**
     * Joins codes with a dot, so ["a","b"] becomes a.b. The trailing separator is removed after
     * the loop, and a null or empty list adds nothing.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }

        StringBuilder meshQueryBuilder = new StringBuilder();
        for (String mesh : meshList) {
            meshQueryBuilder.append(mesh).append(".");
        }
        StringBuilderUtils.removeTrailingChars(meshQueryBuilder, 1);
        mBuilder.appendQueryParameter(key, meshQueryBuilder.toString());
    }


    /**
     * mUserQuery only decides whether parameters are added; their values come from webQueryParam.
     * The builder keeps them, so a second call appends them again unless the query is cleared.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            // ユーザ指定のパラメタを構築
            final Map<String, String> queryMap = MapWebQueryParamKt.webQueryParam();
            if (queryMap != null) {
                for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
