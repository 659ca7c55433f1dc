/*
 * Builds map request URLs on an Android Uri.Builder parsed from a host, optionally extended by a
 * base path. Callers add mesh lists and parameters in any order. makeURL then appends the web
 * query parameters from MapWebQueryParamKt when a UserQuery was given, and builds the string. The
 * builder is shared mutable state, so each makeURL call appends those parameters again unless
 * clearQuery runs in between.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

/**
 * 地図リクエスト用URL作成システム
 */
public class NTDomesticMapUriBuilder {

    private final String DEFAULT_MESH_KEY = "mesh";

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    /**
     * コンストラクタ
     */
    public NTDomesticMapUriBuilder(final String host, final UserQuery userQuery) {
        this(host, null, userQuery);
    }

    public NTDomesticMapUriBuilder(final String host, final String basePath, final UserQuery userQuery) {
        mBuilder = Uri.parse(host).buildUpon();
        if (basePath != null) {
            // appendEncodedPath adds basePath without encoding it, so it must already be
            // URL-encoded.
            mBuilder.appendEncodedPath(basePath);
        }
        mUserQuery = userQuery;
    }

    /**
     * Queryにメッシュコードリストを追加する
     */
    public void appendQueryMeshList(final List<String> meshCodeList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshCodeList);
    }

    /**
     * Queryにメッシュコードリストを追加する
     */
    public void appendQueryMeshList(final String key, final List<String> meshCodeList) {
        // A null or empty list adds no parameter at all, not even an empty key.
        if (meshCodeList == null || meshCodeList.isEmpty()) {
            return;
        }

        final StringBuilder meshBuilder = new StringBuilder();
        for (final String meshCode : meshCodeList) {
            meshBuilder.append(meshCode);
            meshBuilder.append(".");
        }
        // The loop leaves a dot after every code, e.g. ["533946","533947"] gives "533946.533947.";
        // this call with count 1 targets that final dot.
        StringBuilderUtils.removeTrailingChars(meshBuilder, 1);
        mBuilder.appendQueryParameter(key, meshBuilder.toString());
    }

    /**
     * Queryにパラメータを追加する
     */
    public void appendQueryParameter(final String key, final String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * Queryからクエリパラメータを削除する
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * URLを生成する
     *
     * @return 作成したURL
     */
    public String makeURL() {
        // The UserQuery is not read here; its presence only decides whether the web parameters are
        // appended.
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
}
