/*
 * Builds the request URL for domestic map annotations on one reusable Uri.Builder. Mesh lists go
 * in as a single dot-joined parameter under "mesh" or a caller-chosen key, language goes under
 * "lang", and arbitrary pairs can be added. makeURL then appends the shared web query parameters
 * and renders the string. Parameters keep adding up across calls until clearQuery is called, so
 * each new URL should start with clearQuery.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 国内マップアノテーション用URIビルダー.
 */
public class NTDomesticMapAnnotationUriBuilder {

    private static final String LANG_KEY = "lang";
    /**
     * Unlike LANG_KEY, this constant is an instance field. It is the key used by the one-argument
     * appendQueryMeshList.
     */
    private final String DEFAULT_MESH_KEY = "mesh";

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTDomesticMapAnnotationUriBuilder(String url, UserQuery userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    /**
     * A null or empty list adds nothing. For key "mesh" and ["a1","a2"], the result is mesh=a1.a2,
     * since the dot added after the last mesh is trimmed before appending.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String mesh : meshList) {
            sb.append(mesh);
            sb.append(".");
        }
        StringBuilderUtils.removeTrailingChars(sb, 1);
        mBuilder.appendQueryParameter(key, sb.toString());
    }

    public void appendQueryLanguageParam(String lang) {
        mBuilder.appendQueryParameter(LANG_KEY, lang);
    }

    /**
     * Uri.Builder appends rather than replaces, so adding an existing key a second time yields a
     * repeated parameter.
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * The shared parameters are appended on every call, so a second makeURL without clearQuery
     * duplicates them.
     */
    public String makeURL() {
        appendUserQueryParam();
        Uri uri = mBuilder.build();
        return uri.toString();
    }

    /**
     * The UserQuery itself is never read. A non-null value just enables appending the pairs from
     * webQueryParam().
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
