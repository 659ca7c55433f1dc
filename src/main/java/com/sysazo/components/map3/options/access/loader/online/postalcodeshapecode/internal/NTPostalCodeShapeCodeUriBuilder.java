/*
 * Builds the URL for postal-code shape requests by adding query parameters to one Uri.Builder
 * parsed from the base URL. Callers add the datum and the mesh list, then makeURL adds the web
 * query parameters and returns the string. clearQuery resets the builder so it can be reused for
 * the next request.
 */
package com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.internal;

import android.net.Uri;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import java.util.List;
import java.util.Map;

import sharedinstance.UserQuery;

public class NTPostalCodeShapeCodeUriBuilder {

    private static final String TOKYO = "tokyo";
    private static final String WGS84 = "wgs84";
    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_DATUM = "datum";
    /**
     * Mutable and shared by all calls: appended parameters build up until clearQuery, so calling
     * makeURL twice without clearing adds the web parameters twice.
     */
    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTPostalCodeShapeCodeUriBuilder(String baseUrl, UserQuery userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mUserQuery = userQuery;
    }

    /**
     * 測地系をクエリとして付与.
     */
    public void appendQueryDatum(NTDatum datum) {
        // TOKYO gives "tokyo" and WGS84 gives "wgs84"; any other value, null included, falls back
        // to "tokyo", so a datum parameter is always added.
        if (datum == NTDatum.TOKYO) {
            mBuilder.appendQueryParameter(URL_PARAM_DATUM, TOKYO);
        } else if (datum == NTDatum.WGS84) {
            mBuilder.appendQueryParameter(URL_PARAM_DATUM, WGS84);
        } else {
            mBuilder.appendQueryParameter(URL_PARAM_DATUM, TOKYO);
        }
    }

    /**
     * メッシュコードをクエリとして付与.
     */
    public void appendQueryMeshList(List<String> meshList) {
        // A null or empty list adds no mesh parameter.
        if (meshList != null && !meshList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String mesh : meshList) {
                builder.append(mesh);
                // Each code is followed by '.', so codes a and b build "a.b."; removeTrailingChars
                // is then asked to drop one character, the final separator.
                builder.append('.');
            }
            StringBuilderUtils.removeTrailingChars(builder, 1);
            mBuilder.appendQueryParameter(URL_PARAM_MESH, builder.toString());
        }
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        // mUserQuery only decides whether this step runs; the entries come from webQueryParam(),
        // not from mUserQuery.
        if (mUserQuery != null) {
            Map<String, String> queryParam = MapWebQueryParamKt.webQueryParam();
            if (queryParam != null) {
                for (Map.Entry<String, String> entry : queryParam.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
