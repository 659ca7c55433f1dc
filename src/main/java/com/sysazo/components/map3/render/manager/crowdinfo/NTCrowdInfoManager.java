/*
 * Draws the crowd-level overlay. On each camera update it asks a loader for crowd data for the
 * visible meshes. It stores the returned blobs in one NTNvHeapMeshLoader per time key and hands
 * the loader for the selected draw time to the layer's renderer. An NTCrowdInfoCondition supplies
 * visibility, request timestamp, range and level colours, and its change listener clears caches
 * and pushes colours. Renderer calls are made while holding the layer's monitor.
 */
package com.sysazo.components.map3.render.manager.crowdinfo;

import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTCrowdInfoLoader;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.NTCrowdInfoKey;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request.NTCrowdInfoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request.NTCrowdInfoMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import app.map.crowd.CrowdInfoLayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import traffic.RenderFrame;

import app.map.NavMapRenderer;

import render.gl.RenderContext;

import app.map.Environment;

public class NTCrowdInfoManager extends NTAbstractGridManager {

    /**
     * 表示する時刻のフォーマッタ
     */
    private final SimpleDateFormat DRAW_TIME_STAMP_FORMATTER;

    /**
     * 比較時刻のフォーマッタ
     */
    private final SimpleDateFormat COMPARE_TIME_STAMP_FORMATTER;

    /**
     * デフォルトのキャッシュ容量
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * デフォルトのタイムゾーン
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * モデルのローダ
     */
    private INTCrowdInfoLoader mLoader;

    /**
     * One mesh loader per crowd-info time string taken from result keys; each holds the blobs of
     * every mesh received for that time and is looked up by the hour-formatted draw time.
     */
    private final Map<String, NTNvHeapMeshLoader> mHeapMeshLoaderMap;

    /**
     * The loader the renderer reads. It starts as the empty loader created in init and is later
     * replaced by an entry of mHeapMeshLoaderMap.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    private CrowdInfoLayer mLayer;

    private NTCrowdInfoCondition mCondition;

    /**
     * Data timestamp last accepted; loadSuccessTimeStamp clears the caches whenever a result
     * carries a different one.
     */
    private Date mRequestTimeStamp;

    private String mDrawCrowdInfoTime;

    /**
     * Time whose loader the renderer holds; it becomes null after clearDrawCache, which makes the
     * next update reselect the loader.
     */
    private String mCurrentCrowdInfoTime;

    private NTCrowdInfoTimeStampListener mCrowdInfoTimeStampListener;

    public interface NTCrowdInfoTimeStampListener {
        void onChange(Date timeStamp);
    }

    public void setCrowdInfoTimeStampListener(NTCrowdInfoTimeStampListener listener) {
        mCrowdInfoTimeStampListener = listener;
    }

    /**
     * コンストラクタ
     *
     * @param context 描画ContextField
     * @param loader  混雑情報ローダ
     */
    public NTCrowdInfoManager(NTMapGLContext context, INTCrowdInfoLoader loader) {
        super(context, null);

        // Draw strings stop at the hour, so 14:05 and 14:50 on the same day give the same key; the
        // compare format keeps minutes and is used only to parse result timestamps.
        DRAW_TIME_STAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);
        COMPARE_TIME_STAMP_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        DRAW_TIME_STAMP_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        COMPARE_TIME_STAMP_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mLoader = loader;
        mHeapMeshLoaderMap = new HashMap<>();
        mRequestTimeStamp = null;
        mCurrentCrowdInfoTime = null;
        mDrawCrowdInfoTime = null;
    }

    @Override
    public void init() {

        // init must run before any clear or update call, because mLayer and mCurrentHeapMeshLoader
        // are first set here.
        mLayer = ((NavMapRenderer) mMapGLContext.environment).crowdInfoLayer;

        // Both fields get the same string, so early updates see no pending switch and the renderer
        // keeps the empty loader until the draw cache is cleared or a new draw time is set.
        mCurrentCrowdInfoTime =  mDrawCrowdInfoTime = DRAW_TIME_STAMP_FORMATTER.format(new Date());

        // This empty loader is not in the map, so it is cleared separately in clearDataCache and
        // destroyed separately when it is replaced or in destroyCache.
        mCurrentHeapMeshLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        // レイヤーへセット
        CrowdInfoLayer layer = mLayer;
        synchronized (layer) {
            layer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
        }

        mLayer.renderer.setDatumSettings(((NavMapRenderer) mMapGLContext.environment).datumSettings);
    }

    @Override
    public synchronized void onDestroy() {
        // キャッシュの解放
        clearCache();
        // C++側のキャッシュクリア
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // 停止時にキャッシュをクリア
        clearCache();
        super.onStop();
    }

    /**
     * キャッシュの解放
     */
    private void clearCache() {
        // 描画キャッシュのクリア
        clearDrawCache();
        // ロードキャッシュのクリア
        clearDataCache();
    }

    /**
     * 混雑情報データキャッシュのクリア
     */
    private synchronized void clearDataCache() {
        // Loaders are emptied but kept, so map keys and native objects survive until destroyCache.
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * 混雑情報描画キャッシュのクリア
     */
    private synchronized void clearDrawCache() {
        // Nothing to clear when no loader has been selected since the last clear.
        if (mCurrentCrowdInfoTime != null) {
            CrowdInfoLayer layer = mLayer;
            synchronized (layer) {
                layer.renderer.clearDataCache();
            }
            mCurrentCrowdInfoTime = null;
        }
    }

    /**
     * C++側のキャッシュの破棄
     */
    private synchronized void destroyCache() {
        // The current loader is destroyed here only when it is not also a map entry, so no loader
        // is destroyed twice.
        if (mCurrentHeapMeshLoader != null && !mHeapMeshLoaderMap.containsValue(mCurrentHeapMeshLoader)) {
            mCurrentHeapMeshLoader.destroy();
        }
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    private synchronized void loadSuccessTimeStamp(String timeStamp) {
        try {
            Date timeStampDate = COMPARE_TIME_STAMP_FORMATTER.parse(timeStamp);
            // If the parsed time differs from the stamp last requested or accepted, the cached
            // blobs belong to another data time, so caches are dropped and the listener told; a
            // null mRequestTimeStamp always counts as a change, and an unparsable string leaves
            // all state unchanged.
            if (mRequestTimeStamp == null || timeStampDate.compareTo(mRequestTimeStamp) != 0) {
                // NOTE: リクエスト結果が最新のデータと異なる時を考慮
                mRequestTimeStamp = timeStampDate;
                clearCache();
                invalidate();
                if (mCrowdInfoTimeStampListener != null) {
                    mCrowdInfoTimeStampListener.onChange(timeStampDate);
                }
            }
        } catch (ParseException e) {
            //NOP
        }

    }

    /**
     * リクエスト結果をキャッシュ
     *
     * @param meshName  メッシュ名
     * @param data      リクエスト結果
     */
    private void loadSuccessCrowdInfo(String meshName, Map<String, byte[]> data) {
        // Each key of data is a crowd-info time; its blob for this mesh goes into that time's
        // loader, which is created with capacity 1 on first sight and grown later by resizeCache.
        for (Map.Entry<String, byte[]> entry : data.entrySet()) {
            String crowdInfoTime = entry.getKey();
            byte[] crowdInfoData = entry.getValue();
            NTNvHeapMeshLoader meshLoader = mHeapMeshLoaderMap.get(crowdInfoTime);
            if (meshLoader == null) {
                meshLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
                mHeapMeshLoaderMap.put(crowdInfoTime, meshLoader);
            }

            meshLoader.push(meshName, crowdInfoData);
        }
    }


    /**
     * 混雑情報マネージャーのアップデート
     *
     * @param glContext 描画コンテキスト
     */
    @Override
    public synchronized void updateCamera(RenderContext glContext, Environment environment) {
        super.updateCamera(glContext, environment);

        updateCrowdInfo(glContext, environment);
    }


    /**
     * 混雑情報のアップデート
     *
     * @param glContext 描画コンテキスト
     */
    private void updateCrowdInfo(RenderContext glContext, Environment environment) {
        // 混雑情報条件の確認
        if (mCondition == null || !mCondition.isVisible()) {
            // A missing or hidden condition only drops what is drawn; loaded data stays for when
            // it becomes visible again.
            clearDrawCache();
            return;
        }

        // メッシュ取得
        String[] meshes = getDisplayMesh(environment);
        if (meshes == null || meshes.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> meshIdList = Arrays.asList(meshes);
        // Capacity follows the number of visible meshes so that none of them are evicted from a
        // time's loader.
        resizeCache(meshIdList.size());

        fetchCrowdInfoIfNeeded(meshIdList);

        // 混雑情報の切り替え
        if (mCurrentCrowdInfoTime != mDrawCrowdInfoTime) {
            // If no result has delivered data for the draw time yet, keep the current loader and
            // try again on the next camera update.
            if (mHeapMeshLoaderMap.get(mDrawCrowdInfoTime) == null) {
                return;
            }
            NTNvHeapMeshLoader previousLoader = mCurrentHeapMeshLoader;
            mCurrentHeapMeshLoader= mHeapMeshLoaderMap.get(mDrawCrowdInfoTime);
            // レイヤーへセット
            CrowdInfoLayer layer = mLayer;
            synchronized (layer) {
                layer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            // Only a loader outside the map, in practice the empty one from init, is destroyed;
            // map loaders stay for reuse when switching back.
            if (previousLoader != null && !mHeapMeshLoaderMap.containsValue(previousLoader)) {
                previousLoader.destroy();
            }

            mCurrentCrowdInfoTime = mDrawCrowdInfoTime;
            return;
        }
    }

    /**
     * mCondition is non-null here because updateCrowdInfo returns early otherwise. Each visible
     * mesh missing from the current loader is looked up by mesh id, condition timestamp and range;
     * a hit is stored at once, and a miss queues a request that is picked up on later updates.
     */
    private void fetchCrowdInfoIfNeeded(List<String> meshIdList) {
        // データリクエスト
        for (String meshId : meshIdList) {
            if (!hasCache(meshId)) {
                NTCrowdInfoMainRequestParam param = new NTCrowdInfoMainRequestParam(meshId, new NTCrowdInfoKey(mCondition.getTimeStamp(), mCondition.getRange()));
                NTCrowdInfoMainRequestResult result = mLoader.getMainCacheData(param);

                if (result != null) {
                    // The timestamp is handled before the data because loadSuccessTimeStamp may
                    // clear every loader; the reverse order would wipe the blob just stored.
                    loadSuccessTimeStamp(result.getMainInfo().getTimeStamp());
                    loadSuccessCrowdInfo(result.getRequestParam().getMeshName(), result.getMainInfo().getCrowdInfoData());
                } else {
                    mLoader.addMainRequestQueue(param);
                }
            }
        }
    }

    private boolean hasCache(final String meshId) {
        // Checks only the loader being drawn, so meshes held only by other time loaders still
        // count as missing.
        return mCurrentHeapMeshLoader.hasCache(meshId);
    }

    /**
     * キャッシュ容量を変更する
     */
    private void resizeCache(int capacity) {
        // Capacity only grows: with 6 visible meshes and a current capacity of 1, every map loader
        // is raised to 6, and fewer meshes later leave it unchanged.
        if (mCurrentHeapMeshLoader.getCapacity() < capacity) {
            for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
                meshLoader.jumpUpCapacity(capacity);
            }
        }
    }

    /**
     * 表示する時刻を更新する
     *
     * @param timeStamp 表示する時刻
     */
    public void setDrawCrowdInfoTime(Date timeStamp) {
        // Clearing first sets mCurrentCrowdInfoTime to null, so the next updateCamera switches the
        // renderer to the new hour's loader once its data exists.
        clearDrawCache();
        mDrawCrowdInfoTime = DRAW_TIME_STAMP_FORMATTER.format(timeStamp);
        invalidate();
    }

    /**
     * 現在の混雑状態の時刻を取得
     *
     * @return 混雑状態の時刻
     */
    public String getDrawCrowdInfoTime() {
        return mDrawCrowdInfoTime;
    }

    /**
     * 混雑状態の設定
     *
     * @param layerCondition 混雑状態情報
     */
    public synchronized void setCondition(final NTCrowdInfoCondition layerCondition) {
        if (mCondition == layerCondition) {
            return;
        }

        if (mCondition != null) {
            // Detach from the old condition so its later changes no longer clear this manager's
            // caches.
            mCondition.setStatusChangeListener(null);
        }

        mCondition = layerCondition;

        if (layerCondition != null) {
            // The listener captures layerCondition; dismissCache is true for range and timestamp
            // changes, after which cached blobs belong to another request.
            mCondition.setStatusChangeListener(new NTCrowdInfoCondition.NTOnCrowdInfoStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean dismissCache) {
                    if (dismissCache) {
                        clearCache();
                    }

                    // Each level's colour is split into alpha, red, green and blue bytes for the
                    // renderer, so every level in the map is re-sent on any change.
                    Iterator<Map.Entry<RenderFrame, Integer>> iterator = layerCondition.getColorMap().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<RenderFrame, Integer> entry = iterator.next();
                        Integer colorValue = entry.getValue();
                        CrowdInfoLayer layer = mLayer;
                        int level = entry.getKey().level;
                        int a = Color.alpha(colorValue);
                        int r = Color.red(colorValue);
                        int g = Color.green(colorValue);
                        int b = Color.blue(colorValue);
                        synchronized (layer) {
                            layer.renderer.setColor(level, a, r, g, b);
                        }
                    }

                    invalidate();
                }
            });

            // Colours are applied at once; getColorMap fills the nine defaults if the map is still
            // empty.
            for (Map.Entry<RenderFrame, Integer> entry : layerCondition.getColorMap().entrySet()) {
                Integer colorValue = entry.getValue();
                CrowdInfoLayer layer = mLayer;
                int level = entry.getKey().level;
                int a = Color.alpha(colorValue);
                int r = Color.red(colorValue);
                int g = Color.green(colorValue);
                int b = Color.blue(colorValue);
                synchronized (layer) {
                    layer.renderer.setColor(level, a, r, g, b);
                }
            }
        }

        // Seeding with the condition's timestamp means a result carrying the same minute-level
        // time does not clear the caches again.
        mRequestTimeStamp = mCondition != null ? mCondition.getTimeStamp() : null;

        // Any condition change, including clearing it, drops loaded and drawn data so nothing from
        // the previous request is shown.
        clearCache();

        invalidate();
    }

    /**
     * 混雑状態の設定を消去
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    /**
     * 指定された位置の混雑状態のレベルを取得
     * 位置・ズームに応じたmeshcodeのレベルを返す
     */
    public RenderFrame getCrowdInfoLevel(final NTGeoLocation location) {
        // raw zoom
        float rawzoom = ((NavMapRenderer) mMapGLContext.environment).camera.getTileZoomLevel();
        // The float tile zoom is turned into the integer zoom that the grid query takes.
        int zoom = ((NavMapRenderer) mMapGLContext.environment).mapCameraHolder.toIntZoomLevel(rawzoom);

        int level;
        CrowdInfoLayer layer = mLayer;
        synchronized (layer) {
            level = layer.renderer.getGridLevel(location, zoom, false);
        }

        // Linear search for the level number the renderer reported; any value without a matching
        // RenderFrame yields LEVEL_NONE.
        for (RenderFrame ntCrowdInfoLevel : RenderFrame.values()) {
            if (ntCrowdInfoLevel.level == level) {
                return ntCrowdInfoLevel;
            }
        }
        return RenderFrame.LEVEL_NONE;
    }
}
