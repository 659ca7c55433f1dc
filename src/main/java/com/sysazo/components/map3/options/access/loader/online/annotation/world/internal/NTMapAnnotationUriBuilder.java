/*
 * Builds a request URL for annotation data by adding query parameters to a Uri.Builder parsed from
 * a base URL. Callers add language, default-language, worldwide and mesh-list parameters in any
 * order, then call makeURL. Parameters pile up on the one builder across calls until clearQuery
 * resets them.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import app.data.UserQueryImpl;

import sharedinstance.UserQuery;

import java.util.List;
import java.util.Map;

public class NTMapAnnotationUriBuilder {

    /**
     * メッシュコードキー.
     */
    private final String DEFAULT_MESH_KEY = "mesh";

    /**
     * デフォルト言語キー.
     */
    private static final String PREFER_DEFAULT_KEY = "prefer-default";

    /**
     * ワールドワイドキー.
     */
    private static final String WORLDWIDE_KEY = "worldwide";

    /**
     * 言語キー.
     */
    private static final String LANG_KEY = "lang";

    /**
     * Mutable builder shared by all append methods; appending the same key twice produces two
     * parameters, not a replacement.
     */
    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    /**
     * URLビルダーインスタンスを作成.
     *
     * @param baseUrl リクエストのベースURL
     */
    public NTMapAnnotationUriBuilder(String baseUrl, UserQuery userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mUserQuery = userQuery;
    }

    /**
     * 言語を指定.
     */
    public void appendQueryLanguageParam(String lang) {
        mBuilder.appendQueryParameter(LANG_KEY, lang);
    }

    /**
     * Parameterを指定.
     */
    public void appendQueryParameter(String key, String parameter) {
        mBuilder.appendQueryParameter(key, parameter);
    }

    /**
     * デフォルト言語を優先するか設定.
     */
    public void appendQueryPreferDefaultParam(boolean useDefault) {
        // Boolean.toString yields the literal "true" or "false" as the value.
        mBuilder.appendQueryParameter(PREFER_DEFAULT_KEY, Boolean.toString(useDefault));
    }

    /**
     * ワールドワイド指定かどうか設定.
     */
    public void appendQueryWorldwideParam(boolean useWorldwide) {
        mBuilder.appendQueryParameter(WORLDWIDE_KEY, Boolean.valueOf(useWorldwide).toString());
    }

    /**
     * メッシュコードのリストを指定.
     */
    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    /**
     * メッシュコードのリストを指定.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        // A null or empty list adds no parameter at all, not an empty value.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        // Each code is followed by a "." separator, so ["A", "B"] gives "A.B." before the trailing
        // character is handled.
        for (String meshCode : meshList) {
            builder.append(meshCode).append(".");
        }

        // Called with a count of 1, matching the single trailing "." left by the loop.
        StringBuilderUtils.removeTrailingChars(builder, 1);
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    /**
     * オプションを除去.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * 生成したURLを返す.
     *
     * @return 作成したURL
     */
    public String makeURL() {
        // When a UserQuery was given, it must be a UserQueryImpl or the cast throws
        // ClassCastException. The appended parameters come from webQueryParam(), not from that
        // object. Each call appends them again to the shared builder, so calling makeURL twice
        // without clearQuery repeats them.
        if (mUserQuery != null) {
            UserQueryImpl userQuery = (UserQueryImpl) mUserQuery;
            Map<String, String> query = MapWebQueryParamKt.webQueryParam();
            if (query != null) {
                for (Map.Entry<String, String> param : query.entrySet()) {
                    mBuilder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

}
