/*
 * Turns a base request address into the UV-rays request URL. Each append call adds one parameter
 * to the shared builder in call order, and makeURL reads the current result without resetting
 * anything.
 */
package com.sysazo.components.map3.options.access.loader.online.uvrays.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;

import java.util.List;

/**
 * URL of the UV request. Wraps one Uri.Builder, so query parameters pile up across calls until clearQuery() is called;
 * clear before building each new URL from a reused instance.
 */
public class NTUvRaysUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";

    private static final String URL_PARAM_VERSION = "version";

    private static final String URL_PARAM_CELL_TYPE = "cell-type";

    private static final String URL_PARAM_CONVERT_TIME = "convert-time";

    private final Uri.Builder mBuilder;

    public NTUvRaysUriBuilder(String requestUrl) {
        // Any query already in requestUrl is kept, and appended parameters follow it.
        mBuilder = Uri.parse(requestUrl).buildUpon();
    }

    public void appendQueryCellType(String cellType) {
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    public void appendQueryConvertTime(String convertTime) {
        // A null or empty convert time adds no parameter at all, so the server gets no
        // convert-time key.
        if (TextUtils.isEmpty(convertTime)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, convertTime);
    }

    public void appendQueryMeshList(List<String> meshCodeList) {
        if (meshCodeList == null || meshCodeList.isEmpty()) {
            return;
        }

        // Codes are joined with '.', then the last separator is trimmed: ["5339","5340"] gives
        // "5339.5340." and then "5339.5340".
        StringBuilder meshCode = new StringBuilder();
        for (String code : meshCodeList) {
            meshCode.append(code);
            meshCode.append('.');
        }
        StringBuilderUtils.removeTrailingChars(meshCode, 1);

        mBuilder.appendQueryParameter(URL_PARAM_MESH, meshCode.toString());
    }

    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    /**
     * This also drops any query that came with requestUrl.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
