/*
 * Converts the label objects from one rendering task into MapSpotLettering labels and spreads the
 * work over repeated calls under a time budget. convertObjectToLabel resumes from a stored index
 * and builds each label with one LetteringStyle per route state (marker texture, origin point,
 * sorted addition items). It appends each label to the created list and returns false when the
 * budget runs out, true once every object is converted. The request id, mesh and redraw flag
 * travel with the batch unchanged.
 */
package com.sysazo.components.map3.render.manager.mapspot.type;

import app.lettering.LetteringItem;
import app.lettering.LetteringStyle;
import app.lettering.MapSpotLettering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringAdditionStyle;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringLabelStyle;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.traffic.RouteState;

import render.gl.RenderContext;

import marker.Marker;

import app.overlay3.TextureCache;
import app.overlay3.TextureSprite;

public class NTMapSpotLetteringObjectsData {

    /**
     * 1回の描画タスクで生成されるスポットラベルオブジェクトのオリジナルのリスト
     */
    private final List<NTMapSpotLetteringObject> mMapSpotLetteringObjectList;

    /**
     * 1回の描画タスクで生成されるラベルのリスト
     */
    private final List<MapSpotLettering> mMapSpotLetteringLabelList;

    /**
     * 時間制限による生成残数を取得するためのインデックス
     */
    private int mCreatingIndex = 0;

    // テクスチャ作成時に毎フレーム実行される処理の制限時間
    private static final float TEXTURE_CREATE_TIME = 3 * 1000 * 1000;

    private final long mRequestId;

    private final String mMesh;

    private boolean mIsRedraw;

    /**
     * コンストラクタ
     *
     * @param mapSpotLetteringObjectList ラベルオブジェクトデータ
     */
    public NTMapSpotLetteringObjectsData(final long requestId, final String mesh, final List<NTMapSpotLetteringObject> mapSpotLetteringObjectList, boolean isRedraw) {
        mRequestId = requestId;
        mMesh = mesh;
        mMapSpotLetteringObjectList = mapSpotLetteringObjectList;
        // The capacity equals the object count, which is the final size once conversion finishes.
        mMapSpotLetteringLabelList = new ArrayList<>(mapSpotLetteringObjectList.size());
        mIsRedraw = isRedraw;
    }

    /**
     * スポットラベルオブジェクトからラベルの情報を抽出して、テクスチャ化し、スタイル情報をマージする
     *
     * @param renderer       レンダラーもしくはそれに類するデータ
     * @param context        アイコン作成に利用されるコンテキスト
     * @param lineTextureSprite 原点表示に利用されるテクスチャー
     * @return 終了(true)  未終了(false)
     */
    public boolean convertObjectToLabel(final RenderContext renderer, final Context context, final TextureSprite lineTextureSprite, final TextureCache textureCache) {
        // ラベルオブジェクトが全て作成済みであれば処理を終える
        if(mCreatingIndex == mMapSpotLetteringObjectList.size()) {
           // This is also the immediate result for an empty object list and for any call after
           // conversion has finished.
           return true;
        }

        // 時間による制限
        long startTime = System.nanoTime();

        // MapSpotLetteringのリスト作成スタート
        for(int i=mCreatingIndex; i<mMapSpotLetteringObjectList.size(); i++) {
            // 経過時間の計算
            float timeUse = System.nanoTime() - startTime;
            // The budget is 3,000,000 nanoseconds (3 ms) and is checked only before each object,
            // so one slow object is never interrupted and each call converts at least one object.
            // Example: at about 1 ms per object the checks pass at 0, 1, 2 and 3 ms (not greater
            // than the limit), so four objects are done and the call returns false at 4 ms.
            if( timeUse > TEXTURE_CREATE_TIME ) {
                return false;
            }

            // The index advances before the work, so a later call resumes after this object and no
            // object is converted twice.
            mCreatingIndex++;
            NTMapSpotLetteringObject target = mMapSpotLetteringObjectList.get(i);
            LetteringStyle defaultStyle = MapSpotLettering.defaultStyle;
            NTMapSpotData mapSpot = target.getMapSpot();

            MapSpotLettering label = new MapSpotLettering();
            label.position = new NTVector2();
            label.fadeable = true;
            label.visible = true;
            label.alpha = 0.0f;

            label.routeEnabled = false;
            label.onRoute = false;
            label.boundsDirty = false;
            label.bounds = new RectF();

            label.data = mapSpot;
            label.location = mapSpot.getDispCoordinate();
            label.styles = new HashMap<RouteState, LetteringStyle>();
            label.modifier = null;

            // ラベルに付与されるスタイル情報の作成
            final NTMapSpotLetteringStyleInfo styleInfo = target.getStyleInfo();
            for (RouteState routeState : RouteState.values()) {
                final NTMapSpotLetteringLabelStyle labelStyle = styleInfo.getLabelStyle(routeState);
                // A route state with no label style gets no entry in label.styles, so a lookup by
                // that state returns null.
                if (labelStyle == null) {
                   continue;
                }

                // ラベルスタイルの作成
                TextureSprite labelTextureSprite = null;
                if(labelStyle.getLabelSource()== NTMapSpotLetteringLabelStyle.LabelSource.ICON_RESOURCE){
                   // リソースからのアイコン
                   labelTextureSprite = new TextureSprite(context, renderer, labelStyle.getIconResource(), textureCache);
                }
                else if(labelStyle.getLabelSource()== NTMapSpotLetteringLabelStyle.LabelSource.VIEW){
                    // Viewから作成したアイコン
                    Bitmap textureBitmap = target.getViewBitmapMap().get(routeState);
                    if(textureBitmap!=null){
                        labelTextureSprite = new TextureSprite(renderer, textureBitmap);
                        // The bitmap is recycled right after the sprite is built, so the bitmap
                        // left in the object's map is unusable afterwards. A null bitmap, from a
                        // view that measured empty, leaves the style without a marker.
                        textureBitmap.recycle();
                    }
                }
                // The style is stored even when no sprite was made; it then has no marker and
                // carries only the origin point or items, if any.
                LetteringStyle style = new LetteringStyle(0);
                Marker marker = null;

                style.offset = new NTVector2();
                style.bounds = new RectF();

                if (labelTextureSprite != null) {
                    // マーカーの作成
                    marker = new Marker(0.0f, 0.0f);
                    style.marker = marker;
                    style.marker.setTexture(labelTextureSprite, Marker.ButtonState.NORMAL);
                    style.marker.setGravity(labelStyle.getGravity());
                    style.marker.setOffset(labelStyle.getOffset());
                    style.scale = labelStyle.getLabelScale();
                }

                // Every label with the origin point enabled shares the same lineTextureSprite
                // instance, each with its own configured color.
                if (labelStyle.getOriginPointEnable()) {
                    // 原点表示の設定
                    style.icon = lineTextureSprite;
                    style.color = labelStyle.getOriginPointColor();
                }
                // ---- ここまでがスタイル部分 ----

                // 付加情報の作成
                if (labelStyle.getAdditionStyleList() != null) {
                    ArrayList<LetteringItem> items = new ArrayList<>();
                    for (NTMapSpotLetteringAdditionStyle additionStyle : labelStyle.getAdditionStyleList()) {
                        // 付加情報の元の定義からLetteringItemを作成して貰う
                        LetteringItem item = additionStyle.create(context, mapSpot);
                        // Each item gets the label scale, the same value style.scale takes when a
                        // marker exists.
                        item.scale = labelStyle.getLabelScale();
                        items.add(item);
                    }
                    // Items end up in LetteringStyle.orderComparator order, not in the order of
                    // the addition style list.
                    Collections.sort(items, LetteringStyle.orderComparator);
                    style.items = items;
                }
                label.styles.put(routeState, style); // RouteState基準で書き込む
            }

            // Margin, zoom range, priority and grouping option are set per spot and are shared by
            // all route-state styles.
            label.margin = styleInfo.getBoundingBoxMargin();
            label.zoomRange = styleInfo.getZoomRange();
            label.priority = styleInfo.getPriority();
            label.groupingOption = styleInfo.getGroupingOption();

            mMapSpotLetteringLabelList.add(label);
        }
        return true;
    }

    /**
     * 作成済みのラベルクラスのリストを取得
     *
     * @return ラベルクラスのリスト
     */
    public List<MapSpotLettering> getCreatedLabelList() {
        // This is the live list, which keeps growing until convertObjectToLabel returns true.
        return mMapSpotLetteringLabelList;
    }

    /**
     * メッシュ番号を取得
     *
     * @return メッシュ番号
     */
    public String getMesh() {
        return mMesh;
    }

    /**
     * 生成元のデータのリストを取得
     *
     * @return 生成元のデータのリスト
     */
    public List<NTMapSpotLetteringObject> getOriginalObjectList() {
        return mMapSpotLetteringObjectList;
    }

    /**
     * リクエストIDを取得
     *
     * @return リクエストID
     */
    public long getRequestId() {
        return mRequestId;
    }

    public boolean isRedraw() {
        return mIsRedraw;
    }

}
