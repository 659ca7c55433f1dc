/*
 * Pairs one spot's data and style information with the bitmaps rendered from its view-based label
 * styles. The renderer builds these objects, and the conversion step reads them to make labels.
 */
package com.sysazo.components.map3.render.manager.mapspot.type;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

import java.util.Map;

import app.traffic.RouteState;

/**
 * スポットラベル描画オブジェクトクラス
 */
public class NTMapSpotLetteringObject {

    private final NTMapSpotData mMapSpotData;
    private final NTMapSpotLetteringStyleInfo mStyleInfo;
    /**
     * As the renderer builds it, the map has an entry only for route states whose style takes its
     * image from a view, and an entry may be null when the view measured empty. The map is kept by
     * reference, not copied.
     */
    private Map<RouteState, Bitmap> mViewBitmapMap;

    /**
     * コンストラクタ
     *
     * @param mapSpotData スポットデータ
     * @param styleInfo     スタイル情報
     * @param viewBitmapMap View情報マップ
     */
    public NTMapSpotLetteringObject(final NTMapSpotData mapSpotData, final NTMapSpotLetteringStyleInfo styleInfo, final Map<RouteState, Bitmap> viewBitmapMap) {
        mMapSpotData = mapSpotData;
        mStyleInfo = styleInfo;
        mViewBitmapMap = viewBitmapMap;
    }

    /**
     * オリジナルのスポットラベル情報を取得
     *
     * @return オリジナルのスポットラベル情報
     */
    public NTMapSpotData getMapSpot() {
        return mMapSpotData;
    }

    /**
     * スタイル情報を取得
     *
     * @return スタイル情報
     */
    public NTMapSpotLetteringStyleInfo getStyleInfo() {
        return mStyleInfo;
    }

    /**
     * View情報マップを取得
     *
     * @return View情報のマップ
     */
    public Map<RouteState, Bitmap> getViewBitmapMap() {
        return mViewBitmapMap;
    }
}
