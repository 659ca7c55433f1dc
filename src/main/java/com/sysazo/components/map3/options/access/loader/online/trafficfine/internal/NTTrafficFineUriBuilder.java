/*
 * Builds request URLs from a base URL and an optional encoded suffix path by wrapping an Android
 * Uri.Builder that callers fill with query parameters and then turn into a string with makeURL.
 * Parameters pile up on the one builder, so callers call clearQuery before starting a new URL.
 * When a UserQuery was supplied, makeURL also appends the shared web query parameters before
 * building the string.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficfine.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

public class NTTrafficFineUriBuilder {

    private static final String QUERY_KEY_OFFSET = "offset";

    /**
     * Key used by the one-argument appendQueryMeshList.
     */
    private final String DEFAULT_QUERY_KEY_STD_MESH = "std-mesh";

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTTrafficFineUriBuilder(String baseUrl, UserQuery userQuery) {
        this(baseUrl, null, userQuery);
    }

    public void appendQueryMeshList(List<String> meshNameList) {
        appendQueryMeshList(DEFAULT_QUERY_KEY_STD_MESH, meshNameList);
    }

    /**
     * A null suffixPath leaves the base URL's path unchanged; a non-null one is appended without
     * being encoded again.
     */
    public NTTrafficFineUriBuilder(String baseUrl, String suffixPath, UserQuery userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (suffixPath != null) {
            mBuilder.appendEncodedPath(suffixPath);
        }
        mUserQuery = userQuery;
    }

    public void appendQueryMeshList(String key, List<String> meshList) {
        // A null or empty list adds no parameter at all, not an empty one.
        if (meshList != null && !meshList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String mesh : meshList) {
                builder.append(mesh).append(".");
            }
            // The loop leaves a "." after every mesh, for example ["a", "b"] gives "a.b.", and
            // this call is given 1 for that trailing separator.
            StringBuilderUtils.removeTrailingChars(builder, 1);
            mBuilder.appendQueryParameter(key, builder.toString());
        }
    }

    public void appendQueryOffsetParam(int queryOffset) {
        mBuilder.appendQueryParameter(QUERY_KEY_OFFSET, String.valueOf(queryOffset));
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        // The UserQuery is only checked for null; its presence switches on the extra web
        // parameters.
        if (mUserQuery != null) {
            Map<String, String> params = MapWebQueryParamKt.webQueryParam();
            if (params != null) {
                for (Map.Entry<String, String> queryParam : params.entrySet()) {
                    // These go onto the builder itself, so calling makeURL twice without
                    // clearQuery in between repeats them.
                    mBuilder.appendQueryParameter(queryParam.getKey(), queryParam.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
