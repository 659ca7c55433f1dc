/*
 * Manages the map's rainfall layer. It keeps one mesh-data cache per MeshUtil time slot and points
 * the layer's renderer at the slot currently drawn. On each camera update, it grows the caches to
 * the number of visible meshes and fills the missing ones. It fills them from the loader's cached
 * results, or else queues a request with the loader. A rainfall condition object drives the
 * renderer's 3D, snow-edge, detail and color settings through a listener installed in
 * setCondition. A change in the publish time, the condition or the drawn slot clears the caches
 * and invalidates the map.
 */
package com.sysazo.components.map3.render.manager.rainfall;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult;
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

import app.map.layer.rainfall.RainfallLayer;

import app.traffic.IlluminationMaterial;
import app.traffic.IndexBufferWrapper;
import app.traffic.MeshUtil;

import app.map.Environment;

import app.map.NavMapRenderer;

import render.gl.RenderContext;

/**
 * 降雨を管理するマネージャです。
 */
public class NTRainfallManager extends NTAbstractGridManager {

    /**
     * Each per-slot loader starts this small. resizeCache grows all of them once more meshes are
     * visible.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * Formats and parses publish times such as "202401011230". It is an instance field so that
     * each manager gets its own formatter, with its zone set in the constructor.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER
            = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

    private RainfallLayer mRainfallLayer;
    private NTRainfallCondition mCondition;
    private INTRainfallLoader mRainfallLoader;
    /**
     * EnumMap with one loader per MeshUtil value, filled in the constructor. onDestroy empties it
     * after destroying every loader.
     */
    private final Map<MeshUtil, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * The loader the renderer is reading now. It is set in init and swapped in updateRainfall when
     * the drawn slot changes.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private NTRainfallConvertTimeListener mRainfallConvertTimeListener;

    /**
     * 降雨の時間定義
     */
    private MeshUtil mCurrentRainfallTime;

    /**
     * 表示する降雨時間
     */
    private MeshUtil mDrawRainfallTime;

    /**
     * 表示基準となる降雨発表時間
     */
    private Date mConvertDate;

    private Boolean mIsDetail;

    public interface NTRainfallConvertTimeListener {

        void onChange(Date convertTime);

    }

    public NTRainfallManager(NTMapGLContext mapGLContext, INTRainfallLoader loader) {
        super(mapGLContext, NTDatum.TOKYO);
        // Publish-time strings are formatted and parsed in this zone, so keys and parsed dates
        // stay consistent whatever the device zone is.
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mRainfallLoader = loader;
        // 降雨データを保存するキャッシュ.
        mHeapMeshLoaderMap = new EnumMap<>(MeshUtil.class);
        // Creating a loader for every slot up front means the get calls in loadSuccessRainfall and
        // updateRainfall never return null.
        for (MeshUtil meshUtil : MeshUtil.values()) {
            mHeapMeshLoaderMap.put(meshUtil, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        // 発表時刻
        mConvertDate = null;
        // 降雨時刻.
        mCurrentRainfallTime = null;
        // 初期表示は現在
        mDrawRainfallTime = MeshUtil.CURRENT_TIME;
    }

    /**
     * キャッシュをクリアします。
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * Nothing is done while no slot is bound. When the renderer's cache is cleared, the bound slot
     * is reset so the next update rebinds a loader.
     */
    private synchronized void clearDrawCache() {
        if (mCurrentRainfallTime != null) {
            synchronized (mRainfallLayer) {
                mRainfallLayer.renderer.clearDataCache();
            }
            // Because this is now null, updateRainfall sees it differ from mDrawRainfallTime and
            // hands the loader to the renderer again.
            mCurrentRainfallTime = null;
        }
    }

    /**
     * Empties every slot's mesh data, and also the current loader, which is one of the values in
     * the map.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * Releases the loaders and removes them from the map. It runs in onDestroy after clearCache.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * A mesh counts as cached only when the current slot's loader holds it. A hit in the loader's
     * cache fills all slots at once; otherwise a request is queued and the mesh stays missing for
     * this pass.
     */
    private void fetchRainfallIfNeeded(List<String> meshNameList) {
        for (String meshName : meshNameList) {
            if (hasCache(meshName)) {
                continue;
            }
            // キャッシュがない場合フェッチ.
            String convertTime = null;
            // With no publish time known yet, the key carries a null time.
            if (mConvertDate != null) {
                convertTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
            }
            // The detail flag is unboxed here, so setRainfallIsDetail must have been called before
            // any fetch.
            NTRainfallMainRequestParam requestParam = new NTRainfallMainRequestParam(meshName,
                    new NTRainfallKey(convertTime, mIsDetail.booleanValue()));
            NTRainfallMainRequestResult requestResult = getRainfallMainRequestResult(requestParam);
            // The publish time is recorded before the data is pushed. If that time changed,
            // setConvertDate clears every cache first, so this mesh's data lands in the emptied
            // caches.
            if (requestResult != null) {
                loadSuccessConvertTime(requestResult.getMainInfo().getConvertTime());
                loadSuccessRainfall(requestResult.getRequestParam().getMeshName(),
                        requestResult.getMainInfo().getRainfallData());
            } else {
                // Queued requests are not waited for. The mesh remains uncached, so later updates
                // look it up again.
                mRainfallLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    /**
     * Tries the exact key first. If that misses and a publish time is set, it also accepts a
     * result stored under the default key, but only when that result's parsed publish time equals
     * mConvertDate.
     */
    private NTRainfallMainRequestResult getRainfallMainRequestResult(NTRainfallMainRequestParam requestParam) {
        NTRainfallMainRequestResult requestResult = mRainfallLoader.getMainCacheData(requestParam);
        if (requestResult != null) {
            return requestResult;
        }
        // Without a set publish time, a miss on the exact key is final, and null is returned.
        if (mConvertDate != null) {
            // 発表時間が一致するリクエストパラメータの場合はキャッシュデータを取得.
            NTRainfallMainRequestParam defaultKeyParam = new NTRainfallMainRequestParam(requestParam.getMeshName(), new NTRainfallKey());
            NTRainfallMainRequestResult defaultKeyResult = mRainfallLoader.getMainCacheData(defaultKeyParam);
            // Any failure in reading or parsing the default-key result is swallowed, and the
            // lookup then returns null.
            try {
                if (defaultKeyResult != null) {
                    Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(defaultKeyResult.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(convertDate)) {
                        return defaultKeyResult;
                    }
                }
            } catch (Exception e) {
                /* pass through */
            }
        }
        return null;
    }

    /**
     * Only the loader of the currently bound slot is checked, not the other slots.
     */
    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * Adopts a newly parsed publish time, then notifies the listener. An equal time, or a string
     * that fails to parse, returns without any change or callback.
     */
    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            Date date = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // compareTo equal to 0 means the same instant, so a repeat of the current publish time
            // causes no cache clear.
            if (mConvertDate != null && date.compareTo(mConvertDate) == 0) {
                // 発表時間が同じ場合
                return;
            }
            // 発表時間を更新.
            setConvertDate(date);
            // The listener is called after setConvertDate, so by then the caches have already been
            // cleared and the map invalidated.
            if (mRainfallConvertTimeListener != null) {
                mRainfallConvertTimeListener.onChange(date);
            }
        } catch (ParseException e) {
            // do nothing.
            return;
        }
    }

    /**
     * Each entry in src holds one time slot's bytes for this mesh. Each entry is stored in that
     * slot's own loader under the same mesh name.
     */
    private void loadSuccessRainfall(String meshName, Map<MeshUtil, byte[]> src) {
        for (Map.Entry<MeshUtil, byte[]> entry : src.entrySet()) {
            MeshUtil key = entry.getKey();
            byte[] val = entry.getValue();
            final NTNvHeapMeshLoader meshLoader = mHeapMeshLoaderMap.get(key);
            meshLoader.push(meshName, val);
        }
    }

    /**
     * Only the current loader's capacity is checked. Since all loaders are grown together, they
     * share one size. Example: with 9 visible meshes and capacity 1, every loader is asked to hold
     * 9.
     */
    private void resizeCache(int requiredCapacity) {
        if (mCurrentHeapMeshLoader.getCapacity() < requiredCapacity) {
            for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
                meshLoader.jumpUpCapacity(requiredCapacity);
            }
        }
    }

    /**
     * A hidden or absent condition, or no visible meshes, clears only the renderer side. The
     * stored mesh data is kept for later.
     */
    private void updateRainfall(RenderContext rc, Environment environment) {
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }
        String[] displayMesh = getDisplayMesh(environment);
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }
        // 降雨をフェッチする.
        List<String> meshNameList = Arrays.asList(displayMesh);
        // The caches are grown before fetching, so pushing one entry per visible mesh does not
        // exceed a loader's capacity.
        resizeCache(meshNameList.size());
        fetchRainfallIfNeeded(meshNameList);

        // 表示時間が変化している場合はMeshLoaderを切り替え.
        if (mCurrentRainfallTime != mDrawRainfallTime) {
            // A different slot was requested, or clearDrawCache reset the binding, so the renderer
            // gets the slot's loader.
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawRainfallTime);
            synchronized (mRainfallLayer) {
                mRainfallLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentRainfallTime = mDrawRainfallTime;
        }
    }

    /**
     * {@link NTRainfallCondition}を削除します。
     */
    public synchronized void clearCondition() {
        // Runs the null path of setCondition: the old listener is detached, and the caches are
        // cleared.
        setCondition(null);
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public MeshUtil getDrawRainfallTime() {
        return mDrawRainfallTime;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init() {
        // Assumes that the context's environment is a NavMapRenderer, because it takes the
        // rainfall layer from it.
        NavMapRenderer mapRenderer = (NavMapRenderer) mMapGLContext.environment;
        mRainfallLayer = mapRenderer.rainfallLayer;
        // 表示時間をデフォルトに
        mCurrentRainfallTime = MeshUtil.CURRENT_TIME;
        // Both times start equal, so the first update does not rebind the loader that is set just
        // below.
        mDrawRainfallTime = MeshUtil.CURRENT_TIME;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentRainfallTime);
        synchronized (mRainfallLayer) {
            mRainfallLayer.renderer.setMeshLoader(mCurrentHeapMeshLoader);
        }

        // RainfallRendererに基礎測地系を通知する
        mRainfallLayer.renderer.setBaseDatum(mapRenderer.datumSettings.datum);
    }

    @Override
    public synchronized void onDestroy() {
        // Clearing comes before destroying, because clearCache iterates over loaders that
        // destroyCache then removes from the map.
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
        // Drops cached data but keeps the loaders, so the manager can resume after a stop.
        clearCache();
        super.onStop();
    }

    /**
     * {@link NTRainfallCondition}を設定します。
     * nullを指定した場合は{@link NTRainfallCondition}をクリアします。
     */
    public synchronized void setCondition(NTRainfallCondition condition) {
        // Setting the same instance again is ignored, so no cache clear or redraw happens.
        if (mCondition == condition) {
            return;
        }

        // Detaching the old condition's listener stops changes to it from reaching this manager.
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;

        if (mCondition != null) {
            // The listener reapplies every setting on each change, not only the one that changed.
            // Cached data is cleared only for color changes.
            mCondition.setStatusChangeListener(new NTRainfallCondition.NTOnRainfallStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isColorChange) {
                    // When a color changes, the cached data is cleared before the new colors are
                    // pushed to the renderer.
                    if (isColorChange) {
                        clearCache();
                    }
                    synchronized (mRainfallLayer) {
                        mRainfallLayer.renderer.switch3D(mCondition.is3D());
                    }

                    synchronized (mRainfallLayer) {
                        mRainfallLayer.renderer.setSnowEdge(mCondition.isSnowEdge());
                    }

                    synchronized (mRainfallLayer) {
                        mRainfallLayer.renderer.setDetail(mIsDetail);
                    }

                    // Only one color table is applied, chosen by the detail flag. The other
                    // table's colors are not sent to the renderer.
                    if (mIsDetail) {
                        // 指定ARGB値をレベルカラーにセット.
                        for (Map.Entry<IlluminationMaterial, Integer> p
                                : condition.getDetailColor().entrySet()) {
                            Integer v = p.getValue();
                            mRainfallLayer.renderer.setColor(p.getKey().colorIndex,
                                    Color.alpha(v), Color.red(v), Color.green(v), Color.blue(v));
                        }
                        invalidate();
                    } else {
                        for (Map.Entry<IndexBufferWrapper, Integer> p
                                : condition.getColorMap().entrySet()) {
                            Integer v = p.getValue();
                            mRainfallLayer.renderer.setColor(p.getKey().colorIndex,
                                    Color.alpha(v), Color.red(v), Color.green(v), Color.blue(v));
                        }
                        invalidate();
                    }
                }
            });

            // The new condition's state is applied right away, without waiting for its first
            // change notification.
            synchronized (mRainfallLayer) {
                mRainfallLayer.renderer.switch3D(mCondition.is3D());
            }

            synchronized (mRainfallLayer) {
                mRainfallLayer.renderer.setSnowEdge(mCondition.isSnowEdge());
            }

            synchronized (mRainfallLayer) {
                mRainfallLayer.renderer.setDetail(mIsDetail);
            }

            // Each ARGB int is split into its channels. Example: LEVEL2_COLOR from the condition
            // becomes setColor(index, 178, 35, 140, 255).
            if (mIsDetail) {
                // 指定ARGB値をレベルカラーにセット.
                for (Map.Entry<IlluminationMaterial, Integer> p
                        : mCondition.getDetailColor().entrySet()) {
                    Integer v = p.getValue();
                    mRainfallLayer.renderer.setColor(p.getKey().colorIndex,
                            Color.alpha(v), Color.red(v), Color.green(v), Color.blue(v));
                }

                // The detail branch clears and invalidates itself and then returns, so it skips
                // the shared tail below.
                clearCache();
                invalidate();
                return;
            }

            // The plain level table is used when detail mode is off.
            for (Map.Entry<IndexBufferWrapper, Integer> p : mCondition.getColorMap().entrySet()) {
                Integer v = p.getValue();
                mRainfallLayer.renderer.setColor(p.getKey().colorIndex,
                        Color.alpha(v), Color.red(v), Color.green(v), Color.blue(v));
            }
        }
        // Reached both for a null condition and for the non-detail branch.
        clearCache();
        invalidate();
    }

    public void setConvertDate(Date convertDate) {
        // Any publish-time change, including one to null, drops all cached data, because request
        // keys depend on this time.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * 現時点の降雨をセットします.
     *
     * @param drawRainfallTime 設定する現時点の降雨
     */
    public void setDrawRainfallTime(MeshUtil drawRainfallTime) {
        // The renderer binding is cleared before the new slot is stored, so the next update
        // switches the loader.
        clearDrawCache();
        mDrawRainfallTime = drawRainfallTime;
        invalidate();
    }

    public void setRainfallConvertTimeListener(NTRainfallConvertTimeListener listener) {
        mRainfallConvertTimeListener = listener;
    }

    public void setRainfallIsDetail(Boolean isDetail) {
        // Only stored here. The renderer's detail setting and colors pick it up at the next
        // setCondition or condition change, and request keys pick it up at the next fetch.
        mIsDetail = isDetail;
    }

    @Override
    public synchronized void updateCamera(RenderContext rc, Environment environment) {
        super.updateCamera(rc, environment);

        // The base class updates first, then the rainfall update runs, using the same environment
        // for the visible meshes.
        updateRainfall(rc, environment);
    }
}
