/*
 * Builds the rainfall request URL on one Uri.Builder parsed from the given base URL. Each append
 * call adds one query parameter, in call order. makeURL renders the current state without
 * resetting it, and clearQuery empties the parameters so the same builder can serve the next
 * request.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfall.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;

import java.util.List;

/**
 * URL of the rainfall request. Wraps one Uri.Builder, so parameters pile up until clearQuery().
 */
public class NTRainfallUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    private static final String URL_PARAM_INTENSITY_TYPE = "intensity-type";
    private static final String URL_PARAM_CONVERT_TIME = "convert-time";
    private static final String INTENSITY_DETAIL = "detail";
    private static final String INTENSITY_NORMAL = "normal";

    private final Uri.Builder mBuilder;

    public NTRainfallUriBuilder(String requestUrl) {
        mBuilder = Uri.parse(requestUrl).buildUpon();
    }

    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    public void appendQueryCellType(String cellType) {
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    public void appendQueryIntensityType(boolean isDetail) {
        // Only two wire values exist: true sends "detail" and false sends "normal".
        mBuilder.appendQueryParameter(URL_PARAM_INTENSITY_TYPE, isDetail ? INTENSITY_DETAIL : INTENSITY_NORMAL);
    }

    /** Meshes joined by dots; a null or empty list adds nothing. */
    public void appendQueryMeshList(List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder mesh = new StringBuilder();
        for (String code : meshList) {
            // Each code gets a trailing dot, and the next step cuts the dot after the last code;
            // for ["a", "b"] the text goes "a.b." and then "a.b".
            mesh.append(code).append('.');
        }
        StringBuilderUtils.removeTrailingChars(mesh, 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, mesh.toString());
    }

    /** A null or empty time (the latest) adds nothing. */
    public void appendQueryConvertTime(String convertTime) {
        if (TextUtils.isEmpty(convertTime)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, convertTime);
    }

    public void clearQuery() {
        // Only query parameters are dropped; the base URL and its path stay.
        mBuilder.clearQuery();
    }

    public String makeURL() {
        // Calling this twice without clearQuery gives the same URL, while appends in between add
        // to it.
        return mBuilder.build().toString();
    }
}
