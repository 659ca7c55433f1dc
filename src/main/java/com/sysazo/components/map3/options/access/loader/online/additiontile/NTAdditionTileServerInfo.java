/*
 * Holds fixed settings for one addition-tile server and serves them through
 * NTAdditionTileServerInfoListener. Tile URLs come from an NTAdditionTileUriBuilder built once
 * from the base URL and the URL parameter map. Headers are returned as the map passed in. Every
 * HTTP status is treated as a failure to retry.
 */
package com.sysazo.components.map3.options.access.loader.online.additiontile;

import com.sysazo.components.map3.options.access.loader.online.additiontile.internal.NTAdditionTileUriBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.color.MapTile;


public class NTAdditionTileServerInfo implements NTAdditionTileServerInfoListener {
    private final int mMaxZoomLevel;
    private final int mMinZoomLevel;
    private final String mSerial;
    private final List<String> mCopyright;
    private final NTAdditionTileUriBuilder mMainUrlBuilder;

    private final Map<String, String> mWebHeaders;

    /**
     * コンストラクタ.
     *
     * @param serial      サーバー識別用のシリアル文字列
     * @param copyright   表示する著作権
     * @param baseUrl     取得対象地図場所(URL)
     * @param minZoomLevel 最小ズームレベル
     * @param maxZoomLevel 最大ズームレベル
     */
    public NTAdditionTileServerInfo(final String serial, List<String> copyright, String baseUrl, int minZoomLevel, int maxZoomLevel) {
        // Uses fresh empty maps, so the server has no URL parameters and an empty header map.
        this(serial, copyright, baseUrl, minZoomLevel, maxZoomLevel, new HashMap<>(), new HashMap<>());
    }

    public NTAdditionTileServerInfo(final String serial, List<String> copyright, String baseUrl, int minZoomLevel, int maxZoomLevel,
                                    Map<String, String> urlParses, Map<String, String> webHeaders) {
        mSerial = serial;
        mCopyright = copyright;
        mMainUrlBuilder = new NTAdditionTileUriBuilder(baseUrl, urlParses);
        mMinZoomLevel = minZoomLevel;
        mMaxZoomLevel = maxZoomLevel;
        mWebHeaders = webHeaders;
    }

    /**
     * サーバー識別用のシリアルを返す.
     * @return シリアル文字列
     */
    @Override
    public String getSerial() {
        return mSerial;
    }

    @Override
    public List<String> getCopyright() {
        return mCopyright;
    }

    @Override
    public NTAdditionTileErrorHandlingType getErrorHandlingType(int statusCode) {
        // The status code is not consulted; every error maps to FAILURE_WILL_RETRY.
        return NTAdditionTileErrorHandlingType.FAILURE_WILL_RETRY;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the stored map itself, so changes made by either side are seen by the other.
        return mWebHeaders;
    }

    @Override
    public int getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    @Override
    public int getMinZoomLevel() {
        return mMinZoomLevel;
    }

    /**
     * タイルからURLを取得する.
     * @param tile 取得対象タイル
     * @return URL
     */
    @Override
    public String getRequestUrl(MapTile tile) {
        // Delegates to the builder made in the constructor, so the URL depends only on the tile
        // and that fixed base and parameter set.
        return mMainUrlBuilder.makeTileURL(tile);
    }
}
