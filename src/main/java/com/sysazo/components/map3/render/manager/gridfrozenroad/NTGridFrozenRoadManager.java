/*
 * Draws grid frozen-road data: on each camera update with a visible condition, it finds the meshes
 * on screen and fills one heap mesh loader per FrozenTime from the frozen-road loader's cache.
 * Meshes not yet cached are queued as requests. The layer's renderer is then pointed at the loader
 * for the selected draw time. The convert time in each result is tracked, and a new date clears
 * the caches and notifies a listener. init must run first, because setCondition and
 * updateFrozenRoad use the layer it looks up.
 */
package com.sysazo.components.map3.render.manager.gridfrozenroad;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadKey;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.traffic.FrozenTime;

import app.map.Environment;

import app.map.NavMapRenderer;

import app.map.grid.GridFrozenRoadLayer;

import render.gl.RenderContext;

/**
 * グリッド凍結路面情報の描画等を行う.
 */
public class NTGridFrozenRoadManager extends NTAbstractGridManager {

    /**
     * 変換時間が変更された時のコールバック.
     */
    public interface NTGridFrozenRoadConvertTimeListener {
        /**
         * 変換日時が変更された時に呼ばれる.
         *
         * @param date 取得した変換日時
         */
        void onChange(Date date);
    }

    /**
     * 変換日時のフォーマット指定.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);
    /**
     * The formatter is given this zone in the constructor, so "yyyyMMddHH" strings are read as
     * hours in that zone.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * Each loader starts with room for one mesh; resizeCache raises it to the number of visible
     * meshes.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * 凍結路面情報のプロバイダ.
     */
    private final INTGridFrozenRoadLoader mFrozenRoadLoader;

    /**
     * 凍結路面情報の条件設定.
     */
    private NTGridFrozenRoadCondition mCondition;

    /**
     * 変換日時のコールバック.
     */
    private NTGridFrozenRoadConvertTimeListener mFrozenRoadConvertTimeListener;

    /**
     * グリッド凍結路面のレイヤー.
     */
    private GridFrozenRoadLayer mFrozenRoadLayer;
    /**
     * 現在の変換日時.
     */
    private Date mConvertDate;

    //////////////////////////////////////////////////
    // Cache Loaders
    //////////////////////////////////////////////////
    private final Map<FrozenTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    /**
     * The first field is the time whose loader the renderer uses, null after a draw-cache clear;
     * the second is the time the caller asked to draw.
     */
    private FrozenTime mCurrentGridFrozenRoadTime;
    private FrozenTime mDrawFrozenRoadTime;

    public NTGridFrozenRoadManager(NTMapGLContext mapContext, INTGridFrozenRoadLoader frozenRoadLoader) {
        super(mapContext, NTDatum.TOKYO);

        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mFrozenRoadLoader = frozenRoadLoader;

        // One loader for every FrozenTime constant, so get(time) finds a loader for each until
        // destroyCache empties the map.
        mHeapMeshLoaderMap = new EnumMap<>(FrozenTime.class);
        for (FrozenTime frozenTime : FrozenTime.values()) {
            mHeapMeshLoaderMap.put(frozenTime, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentGridFrozenRoadTime = null;
        // Before init, draw time is CURRENT_TIME and no loader is active on the renderer.
        mDrawFrozenRoadTime = FrozenTime.CURRENT_TIME;
    }

    @Override
    public void init() {
        // The map context's environment must be a NavMapRenderer for this cast to succeed.
        mFrozenRoadLayer = ((NavMapRenderer) mMapGLContext.environment).gridFrozenRoadLayer;

        // 描画時に、初期設定は現在の状態とする。
        mDrawFrozenRoadTime = mCurrentGridFrozenRoadTime = FrozenTime.CURRENT_TIME;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawFrozenRoadTime);
        // Renderer access is locked on the layer object here and in clearDrawCache and
        // updateFrozenRoad.
        synchronized (mFrozenRoadLayer) {
            mFrozenRoadLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
        }

    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // Runs only while a loader is active; nulling the active time forces the next camera
        // update to reassign a loader even if the draw time is unchanged.
        if (mCurrentGridFrozenRoadTime != null) {
            synchronized (mFrozenRoadLayer) {
                mFrozenRoadLayer.renderer.clearDataCache();
            }
            mCurrentGridFrozenRoadTime = null;
        }
    }

    /**
     * プロバイダ、読み込みキャッシュ等のクリーンアップを行う.
     */
    @Override
    public synchronized void onDestroy() {
        // Caches are cleared before the loaders are destroyed and the map emptied, then the
        // superclass cleans up.
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        clearCache();
        super.onStop();
    }

    /**
     * Passing null detaches the old condition's listener and clears caches, so updateFrozenRoad
     * then clears the draw cache.
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * For each mesh missing from the active loader, a cached result is used at once; otherwise a
     * request is queued and a later camera update picks it up. The convert time is applied before
     * data is pushed, so a new date clears the loaders first. For [a, b] with a loaded and b
     * uncached, only b is queued.
     */
    private void fetchFrozenRoadIfNeeded(List<String> meshNameList) {
        for (String meshName : meshNameList) {
            if (hasCache(meshName)) {
                continue;
            }
            NTGridFrozenRoadMainRequestParam param = new NTGridFrozenRoadMainRequestParam(meshName, new NTGridFrozenRoadKey());
            NTGridFrozenRoadMainRequestResult requestResult = getFrozenRoadMainRequestResult(param);
            if (requestResult != null) {
                loadSuccessConvertTime(requestResult.getMainInfo().getConvertTime());
                loadSuccessFrozenRoad(requestResult.getRequestParam().getMeshName(), requestResult.getMainInfo().getFrozenRoadData());
            } else {
                mFrozenRoadLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * On a miss with no known convert date, returns null; otherwise a second lookup by mesh name
     * with a fresh key is accepted only if its convert time parses to the current date. Any
     * exception during parsing is treated as a miss.
     */
    private NTGridFrozenRoadMainRequestResult getFrozenRoadMainRequestResult(NTGridFrozenRoadMainRequestParam mainRequestParam) {
        NTGridFrozenRoadMainRequestResult result = mFrozenRoadLoader.getMainCacheData(mainRequestParam);
        if (result != null) {
            return result;
        }
        if (mConvertDate == null) {
            return null;
        }
        result = mFrozenRoadLoader.getMainCacheData(new NTGridFrozenRoadMainRequestParam(mainRequestParam.getMeshName(), new NTGridFrozenRoadKey()));
        if (result != null) {
            try {
                Date convertedDate = CONVERT_TIME_DATE_FORMATTER.parse(result.getMainInfo().getConvertTime());
                if (mConvertDate.equals(convertedDate)) {
                    return result;
                }
            } catch (Exception ignored) {

            }
        }
        return null;
    }

    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * A date equal to the current one does nothing; a new one goes through setConvertDate, which
     * clears caches and invalidates, then reaches the listener. Unparseable strings are ignored.
     */
    private synchronized void loadSuccessConvertTime(String time) {
        try {
            Date date = CONVERT_TIME_DATE_FORMATTER.parse(time);
            if (mConvertDate == null || date.compareTo(mConvertDate) != 0) {
                setConvertDate(date);
                if (mFrozenRoadConvertTimeListener != null) {
                    mFrozenRoadConvertTimeListener.onChange(date);
                }
            }
        } catch (ParseException ignored) {

        }
    }

    /**
     * Each time's bytes go to that time's loader under the mesh name; times absent from the data
     * leave their loaders unchanged.
     */
    private void loadSuccessFrozenRoad(String meshName, Map<FrozenTime, byte[]> map) {
        for (Map.Entry<FrozenTime, byte[]> entry : map.entrySet()) {
            FrozenTime time = entry.getKey();
            byte[] data = entry.getValue();
            mHeapMeshLoaderMap.get(time).push(meshName, data);
        }
    }

    /**
     * Capacity only grows: with capacity 1 and nine meshes every loader jumps to 9, and a later
     * view of four meshes leaves 9.
     */
    private void resizeCache(int size) {
        if (mCurrentHeapMeshLoader.getCapacity() < size) {
            for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
                heapMeshLoader.jumpUpCapacity(size);
            }
        }
    }

    /**
     * カメラの更新を通知する.
     *
     * @param renderContext レンダーコンテキスト
     * @param environment   マップの外的環境
     */
    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        // Synchronized, so fetching and loader swapping share the manager monitor with
        // setCondition and the cache clears.
        super.updateCamera(renderContext, environment);
        updateFrozenRoad(environment);
    }

    private void updateFrozenRoad(Environment environment) {
        // With no condition or a hidden one, only the renderer's cache is cleared; loaded mesh
        // data stays.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }
        String[] meshNames = getDisplayMesh(environment);
        if (meshNames == null || meshNames.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> meshNameList = Arrays.asList(meshNames);
        resizeCache(meshNameList.size());
        fetchFrozenRoadIfNeeded(meshNameList);
        // Swaps when the requested time differs from the active one, including after a draw-cache
        // clear left it null.
        if (mCurrentGridFrozenRoadTime != mDrawFrozenRoadTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawFrozenRoadTime);
            synchronized (mFrozenRoadLayer) {
                mFrozenRoadLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentGridFrozenRoadTime = mDrawFrozenRoadTime;
        }
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public FrozenTime getDrawGridFrozenRoadTime() {
        return mDrawFrozenRoadTime;
    }

    /**
     * The same instance is a no-op. The old condition's listener is removed so it no longer drives
     * this manager. Any change, including to null, clears caches and invalidates.
     */
    public synchronized void setCondition(NTGridFrozenRoadCondition condition) {
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (condition != null) {
            condition.setStatusChangeListener(new NTGridFrozenRoadCondition.NTOnGridFrozenRoadStatusChangeListener() {

                @Override
                public void onChangeStatus(boolean resetCache) {
                    // Condition notifications from its own setters pass false here, so they only
                    // recolor and redraw.
                    if (resetCache) {
                        clearCache();
                    }
                    mFrozenRoadLayer.setColors(condition.getColorMap());
                    invalidate();
                }

            });
            // Colors are applied at once so the layer matches the new condition before its first
            // notification.
            mFrozenRoadLayer.setColors(condition.getColorMap());
        }

        clearCache();
        invalidate();
    }

    /**
     * Clears all caches so data for the old date is reloaded; this path does not call the
     * convert-time listener.
     */
    public void setConvertDate(Date date) {
        mConvertDate = date;
        clearCache();
        invalidate();
    }

    public void setGridDrawFrozenRoadTime(FrozenTime frozenRoadTime) {
        // Nulling the active time makes the next camera update swap to the new time's loader;
        // loaded data for all times is kept.
        clearDrawCache();
        mDrawFrozenRoadTime = frozenRoadTime;
        invalidate();
    }

    public void setGridFrozenRoadConvertTimeListener(NTGridFrozenRoadConvertTimeListener listener) {
        // Only one listener is held; a new one replaces the old.
        mFrozenRoadConvertTimeListener = listener;
    }

}
