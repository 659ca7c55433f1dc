/*
 * Builds a request URL from an Android Uri.Builder that is parsed from a base URL and can be
 * extended by an already-encoded path. Callers append mesh, category or arbitrary query parameters
 * in any order and then call makeURL. makeURL adds the web query parameters when a UserQuery was
 * supplied and renders the string. There is a single mutable builder, so every appended parameter
 * persists across makeURL calls until clearQuery.
 */
package com.sysazo.components.map3.options.access.loader.online.definedregulation.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

/**
 * 定形外規制情報の URLBuilder
 */
public class NTDefinedRegulationUriBuilder {

    private final String DEFAULT_QUERY_KEY_STD_MESH = "std-mesh";
    private final String QUERY_KEY_CATEGORY_TYPE = "category";

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    /**
     * コンストラクタ
     * @param baseUrl
     * @param userQuery
     */
    public NTDefinedRegulationUriBuilder(String baseUrl, UserQuery userQuery) {
        // Delegates with a null extra path, so the base URL's own path is used unchanged.
        this(baseUrl, null, userQuery);
    }

    /**
     * コンストラクタ
     * @param baseUrl
     * @param addEncodedPath 追加: APIに応じてパスを設定する場合使用
     * @param userQuery
     */
    public NTDefinedRegulationUriBuilder(String baseUrl, String addEncodedPath, UserQuery userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (addEncodedPath != null) {
            // The segment is appended as already encoded, so reserved characters in it must be
            // escaped by the caller.
            mBuilder.appendEncodedPath(addEncodedPath);
        }
        mUserQuery = userQuery;
    }

    /**
     * 標準地域メッシュ番号のパラメータ追加
     * @param stdMeshNumberList
     */
    public void appendQueryMeshList(List<String> stdMeshNumberList) {
        appendQueryMeshList(DEFAULT_QUERY_KEY_STD_MESH, stdMeshNumberList);
    }

    /**
     * 標準地域メッシュ番号のパラメータ追加
     * @param queryKey
     * @param stdMeshNumberList
     */
    public void appendQueryMeshList(String queryKey, List<String> stdMeshNumberList) {
        // A null or empty list adds no mesh parameter at all rather than a parameter with an empty
        // value.
        if (stdMeshNumberList == null || stdMeshNumberList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String meshCode : stdMeshNumberList) {
            stringBuilder.append(meshCode);
            stringBuilder.append(".");
        }
        // Each code is followed by '.', so ["A", "B"] leaves "A.B." in the buffer before this
        // call, which is given a count of one.
        StringBuilderUtils.removeTrailingChars(stringBuilder, 1);
        mBuilder.appendQueryParameter(queryKey, stringBuilder.toString());
    }

    /**
     * 定形外制情報のカテゴリーパラメータ追加
     * @param category
     */
    public void appendQueryCategory(String category) {
        // A null category adds nothing, so the category key never appears without a value.
        if (category == null) {
            return;
        }
        mBuilder.appendQueryParameter(QUERY_KEY_CATEGORY_TYPE, category);
    }

    /**
     * クエリパラメータの複数指定
     * @param queryParam
     */
    public void appendQueryCategoryParam(Map<String, String> queryParam) {
        if (queryParam == null || queryParam.isEmpty()) {
            return;
        }
        // Entries go in the map's iteration order, and each becomes its own parameter: a key
        // already present is added again rather than replaced.
        for (Map.Entry<String, String> entry : queryParam.entrySet()) {
            mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * クエリパラメータの追加
     * @param key
     * @param value
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * クエリのクリア
     */
    public void clearQuery() {
        mBuilder.clearQuery();;
    }

    /**
     * URLの生成
     * @return
     */
    public String makeURL() {
        // Only the null check reads mUserQuery; the pairs come from webQueryParam(), and they stay
        // in the builder afterwards, so a second makeURL without clearQuery appends them again.
        if (mUserQuery != null) {
            Map<String, String> userQueryMap = MapWebQueryParamKt.webQueryParam();
            if (userQueryMap != null) {
                for (Map.Entry<String, String> entry : userQueryMap.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
