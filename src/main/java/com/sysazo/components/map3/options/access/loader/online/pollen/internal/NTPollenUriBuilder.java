/*
 * Builds the request URL for pollen data from a host string. The constructor parses the host into
 * one Uri.Builder, which every method below changes in place. Each append method adds one query
 * parameter in call order, and clearQuery drops all of them. makeURL adds the shared web query
 * parameters after the caller's own, but only when a UserQuery was given, and then returns the
 * text.
 */
package com.sysazo.components.map3.options.access.loader.online.pollen.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import app.data.UserQueryImpl;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

/**
 * 花粉URL生成クラス
 */
public class NTPollenUriBuilder {

    private static final String URL_PARAM_BASE_TIME = "base-time";

    private static final String URL_PARAM_CELL_TYPE = "cell-type";

    private static final String URL_PARAM_END_TIME = "end-time";

    private static final String URL_PARAM_MESH = "mesh";

    private static final String URL_PARAM_START_TIME = "start-time";

    private static final String URL_PARAM_VERSION = "version";

    private final Uri.Builder mBuilder;

    private final UserQuery mUserQuery;

    public NTPollenUriBuilder(final String host, final UserQuery userQuery) {
        mBuilder = Uri.parse(host).buildUpon();
        mUserQuery = userQuery;
    }

    /**
     * 基準時刻を追加する
     *
     * @param baseTime 基準時刻
     */
    public void appendQueryBaseTime(final String baseTime) {
        // A null or empty base time leaves out the parameter entirely instead of sending an empty
        // value.
        if (TextUtils.isEmpty(baseTime)) return;
        mBuilder.appendQueryParameter(URL_PARAM_BASE_TIME, baseTime);
    }

    /**
     * セルタイプを追加する
     *
     * @param cellType セルタイプ
     */
    public void appendQueryCellType(final String cellType) {
        // Unlike the time parameters, this has no empty check, so an empty cell type is still
        // sent.
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    /**
     * 終了時刻を追加する
     *
     * @param endTime 終了時刻
     */
    public void appendQueryEndTime(final String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        mBuilder.appendQueryParameter(URL_PARAM_END_TIME, endTime);
    }

    /**
     * メッシュリストを追加する
     *
     * @param meshList メッシュリスト
     */
    public void appendQueryMeshList(final List<String> meshList) {
        // A null or empty list adds no mesh parameter at all.
        if (meshList == null || meshList.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (String mesh : meshList) {
            sb.append(mesh).append('.');
        }
        // The loop leaves one extra separator; for ["A", "B"] the text is "A.B." and becomes "A.B"
        // here.
        StringBuilderUtils.removeTrailingChars(sb, 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, sb.toString());
    }

    /**
     * 開始時刻を追加する
     *
     * @param startTime 開始時刻
     */
    public void appendQueryStartTime(final String startTime) {
        if (TextUtils.isEmpty(startTime)) return;
        mBuilder.appendQueryParameter(URL_PARAM_START_TIME, startTime);
    }

    /**
     * バージョンを追加する
     *
     * @param version バージョン
     */
    public void appendQueryVersion(final String version) {
        // Appended without an empty check, like the cell type.
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    /**
     * クエリを解除する
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * URLを生成する
     *
     * @return URL
     */
    public String makeURL() {
        // Without a UserQuery, only the parameters appended by the caller are sent.
        if (mUserQuery != null) {
            ((UserQueryImpl) mUserQuery).getClass();
            Map<String, String> allParam = MapWebQueryParamKt.webQueryParam();
            if (allParam != null) {
                for (Map.Entry<String, String> entry : allParam.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // Each makeURL call adds the shared parameters to the same builder again.
        return mBuilder.build().toString();
    }
}
