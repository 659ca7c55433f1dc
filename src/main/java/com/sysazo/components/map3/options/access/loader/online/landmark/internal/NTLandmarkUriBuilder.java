/*
 * Builds a landmark request URL by starting a shared Uri.Builder from a base URL plus an optional
 * path, then appending query parameters in the order callers add them. makeURL appends the web
 * query parameters when a UserQuery was given and returns the string. Each makeURL call appends
 * those parameters to the same builder again.
 */
package com.sysazo.components.map3.options.access.loader.online.landmark.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

public class NTLandmarkUriBuilder {

    private final String DEFAULT_QUERY_KEY_LANDMARK_NAME = "name";

    private final String QUERY_KEY_EXTENSION = "extension";

    /**
     * 構築中のURIを格納
     */
    private final Uri.Builder mBuilder;

    private final UserQuery mUserQuery;

    public NTLandmarkUriBuilder(final String baseUrl, final UserQuery userQuery) {
        this(baseUrl, null, userQuery);
    }

    public NTLandmarkUriBuilder(final String baseUrl, final String path, final UserQuery userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();

        if (path != null) {
            // The path is appended as already encoded, so callers must percent-encode it
            // themselves.
            mBuilder.appendEncodedPath(path);
        }

        mUserQuery = userQuery;
    }

    public void appendQueryLandmarkNameList(List<String> landmarkNameList) {
        appendQueryLandmarkNameList(DEFAULT_QUERY_KEY_LANDMARK_NAME, landmarkNameList);
    }

    public void appendQueryLandmarkNameList(String key, List<String> landmarkNameList) {
        if (landmarkNameList == null || landmarkNameList.isEmpty()) {
            return;
        }
        // Joins names with "." and drops the final one, e.g. ["a","b"] gives "a.b.", then "a.b";
        // Uri.Builder encodes the joined value.
        final StringBuilder nameListSb = new StringBuilder();
        for (String landmarkName : landmarkNameList) {
            nameListSb.append(landmarkName).append(".");
        }
        // 末尾の区切り文字を除去
        StringBuilderUtils.removeTrailingChars(nameListSb, 1);
        mBuilder.appendQueryParameter(key, nameListSb.toString());
    }

    public void appendQueryExtension(String extension) {
        // A null extension adds no parameter, so no empty "extension" key appears.
        if (extension == null) {
            return;
        }
        mBuilder.appendQueryParameter(QUERY_KEY_EXTENSION, extension);
    }

    /**
     * Appends another pair even if the key already exists, so repeated keys are kept.
     */
    public void appendQueryParameter(String key, String parameter) {
        mBuilder.appendQueryParameter(key, parameter);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * URLの作成
     *
     * @return 上記のパラメータを含むURL
     */
    public String makeURL() {
        // mUserQuery is only checked for null here; its contents are not read.
        if (mUserQuery != null) {
            final Map<String, String> webQueryParam = MapWebQueryParamKt.webQueryParam();
            if (webQueryParam != null) {
                for (Map.Entry<String, String> entry : webQueryParam.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }

        return mBuilder.build().toString();
    }
}
