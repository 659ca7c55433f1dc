/*
 * Builds map URLs for one mesh from a base URI. makeURL() resets the query and re-adds the web
 * parameters when a UserQuery exists, so repeated calls do not pile them up. makeURL(mapVer, mesh)
 * starts from that result and appends three path segments: the map version, a six-character
 * prefix, and the mesh.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.internal;

import android.net.Uri;

import com.sysazo.components.map3.render.ndk.NTNvMesh;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.Map;

/**
 * 地図リクエスト用URL作成システム
 */
public class NTDomesticSingleMapUriBuilder {

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    /**
     * コンストラクタ
     */
    public NTDomesticSingleMapUriBuilder(String uri, UserQuery param) {
        mBuilder = Uri.parse(uri).buildUpon();
        mUserQuery = param;
    }

    /**
     * URLを生成する
     *
     * @return 作成したURL
     */
    public String makeURL() {
        // Clearing first keeps repeated calls from adding duplicate web parameters.
        mBuilder.clearQuery();
        if (mUserQuery != null) {
            Map<String, String> webQueryParam = MapWebQueryParamKt.webQueryParam();
            if (webQueryParam != null) {
                for (Map.Entry<String, String> entry : webQueryParam.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }

            }
        }
        return mBuilder.build().toString();
    }

    /**
     * URLを生成する
     *
     * @return 作成したURL
     */
    public String makeURL(final String mapVer, final String mesh) {
        // Path segments go onto a fresh builder from the built string, so mBuilder keeps no
        // version or mesh path between calls.
        final Uri.Builder subBuilder = Uri.parse(makeURL()).buildUpon();
        subBuilder.appendPath(mapVer);

        final int scale = NTNvMesh.getScale(mesh);
        final String prefix;
        if (scale < 0) {
            // 縮尺が不明な場合は固定値を指定する
            prefix = "999999";
        } else {
            // mesh needs at least six characters, or substring throws
            // StringIndexOutOfBoundsException; e.g. "53394611" gives the path segments "533946"
            // and "53394611".
            prefix = mesh.substring(0, 6);
        }
        subBuilder.appendPath(prefix);

        subBuilder.appendPath(mesh);
        return subBuilder.build().toString();
    }
}
