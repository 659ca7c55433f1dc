/*
 * Keeps one reusable Android Uri.Builder parsed from a map URL and adds mesh, version and
 * cell-type query parameters to it. Callers clear the query, append parameters and then call
 * makeURL, which renders the builder without resetting it. The same base URL therefore serves
 * every request.
 */
package com.sysazo.components.map3.options.access.loader.online.elevation.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;

import java.util.List;

/**
 * 標高情報 URLBuilder
 */
public class NTElevationUriBuilder {

    /*------------------------------------------------------------*/
    // クエリ名
    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    /*------------------------------------------------------------*/

    private final Uri.Builder mBuilder;
    /**
     * コンストラクタ
     * @param mapUrl
     */
    public NTElevationUriBuilder(String mapUrl) {
        mBuilder = Uri.parse(mapUrl).buildUpon();
    }

    /**
     * バージョンのパラメータ追加
     * @param version
     */
    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    /**
     * セルタイプのパラメータ追加
     * @param cellType
     */
    public void appendQueryCellType(String cellType) {
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    /**
     * 標準地域メッシュ番号のパラメータ追加
     * @param stdMeshNumberList
     */
    public void appendQueryMeshList(List<String> stdMeshNumberList) {
        // A null or empty list adds no mesh parameter at all.
        if (stdMeshNumberList == null || stdMeshNumberList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String meshCode : stdMeshNumberList) {
            stringBuilder.append(meshCode);
            // Codes are joined by '.', so ["A", "B"] leaves "A.B." in the buffer before the
            // trailing-character call with a count of one.
            stringBuilder.append('.');
        }
        StringBuilderUtils.removeTrailingChars(stringBuilder, 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, stringBuilder.toString());
    }

    /**
     * クエリのクリア
     */
    public void clearQuery() {
        // Drops every query parameter but keeps the scheme, authority and path parsed from the map
        // URL.
        mBuilder.clearQuery();;
    }

    /**
     * URLの生成
     * @return
     */
    public String makeURL() {
        return mBuilder.build().toString();
    }
}
