/*
 * Builds the request URL for administrative-polygon data from a base URL. Callers can clear the
 * query, add mesh codes as one dot-joined "code" parameter, and then call makeURL, which appends
 * the shared web query parameters and renders the string. The Uri.Builder lives as long as this
 * object, so parameters keep adding up until clearQuery is called.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativepolygon.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自治体ポリゴン用URIビルダー.
 */
public class NTAdministrativePolygonUriBuilder {

    private static final String URL_PARAM_CODE = "code";

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTAdministrativePolygonUriBuilder(String url, UserQuery userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    /**
     * A null or empty list adds nothing. Otherwise ["5339","5340"] becomes code=5339.5340, because
     * the dot the loop adds after the last mesh is trimmed before the parameter is appended.
     */
    public void appendQueryMeshList(List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String mesh : meshList) {
            sb.append(mesh);
            sb.append('.');
        }
        StringBuilderUtils.removeTrailingChars(sb, 1);
        mBuilder.appendQueryParameter(URL_PARAM_CODE, sb.toString());
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * Each call appends the shared parameters again, so calling makeURL twice without clearQuery
     * in between repeats them in the URL.
     */
    public String makeURL() {
        appendUserQueryParam();
        Uri uri = mBuilder.build();
        return uri.toString();
    }

    /**
     * mUserQuery only acts as a switch. When it is non-null, the key/value pairs come from
     * webQueryParam(), not from the UserQuery object.
     */
    private void appendUserQueryParam() {
        if (mUserQuery == null) {
            return;
        }
        Map<String, String> userQueryMap = MapWebQueryParamKt.webQueryParam();
        if (userQueryMap != null) {
            Set<Map.Entry<String, String>> userQuerySet = userQueryMap.entrySet();
            for (Map.Entry<String, String> param : userQuerySet) {
                mBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
    }
}
