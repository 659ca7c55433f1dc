/*
 * Keeps the map's thunder overlay in step with the camera. On each camera update it checks the
 * display condition, refreshes meta info from the loader, lists the visible grid meshes, and then
 * either takes cached thunder data for each mesh or queues a request for it. Received data is
 * split by ThunderCategory into one heap mesh loader per category. The renderer reads from
 * whichever loader is current, and a change of the drawn category swaps that loader on the next
 * update. The conversion time keys every request, and changing it or the condition clears all
 * caches; init must run before updates or condition changes, since it sets the layer and current
 * loader.
 */
package com.sysazo.components.map3.render.manager.thunder;

import android.graphics.Color;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderKey;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestResult;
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

import app.traffic.SeverityLevel;
import app.traffic.ThunderCategory;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

import app.thunder.ThunderLayer;

public class NTThunderManager extends NTAbstractGridManager {

    /**
     * Starting capacity of every per-category heap mesh loader; resizeCache raises it to the
     * number of visible meshes.
     */
    private final static int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * 雷データ変換時刻のフォーマット.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER
            = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

    /**
     * Applied to the formatter in the constructor, so twelve-digit year-month-day-hour-minute
     * strings are parsed and formatted as Tokyo local time.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * 雷情報データ変換時刻変更リスナー.
     */
    public interface NTThunderConvertTimeListener {

        /**
         * 雷データ変換時刻が変更された際に呼び出されます.
         *
         * @param convertDate 雷データの変換時刻
         */
        void onChange(Date convertDate);
    }

    /**
     * Display condition; while it is null or not visible, updateThunder only clears the draw
     * cache.
     */
    private NTThunderCondition mCondition;
    /**
     * Conversion time used to key main requests; while null, requests carry an NTThunderKey built
     * with a null time.
     */
    private Date mConvertDate;
    private NTThunderConvertTimeListener mThunderConvertTimeListener;

    /**
     * 雷ローダインスタンス.
     */
    private INTThunderLoader mThunderLoader;
    /**
     * Last accepted meta result; setCondition resets it to null so the next update fetches it
     * again.
     */
    private NTThunderMetaRequestResult mMetaResult;
    /**
     * Filled with one loader for each ThunderCategory in the constructor, so lookups by category
     * find a loader until destroyCache empties the map.
     */
    private final Map<ThunderCategory, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * The loader last handed to the renderer, and the one hasCache and resizeCache consult.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    private ThunderLayer mThunderLayer;
    /**
     * Category whose loader the renderer holds; null means the renderer's cache was cleared and
     * the loader must be set again on the next update.
     */
    private ThunderCategory mCurrentThunderTime;
    /**
     * Category requested for drawing; it takes effect on the next camera update.
     */
    private ThunderCategory mDrawThunderTime;

    /**
     * コンストラクタ.
     *
     * @param context 地図のコンテキスト.
     * @param loader  雷情報ローダ
     */
    public NTThunderManager(NTMapGLContext context, INTThunderLoader loader) {
        super(context, NTDatum.TOKYO);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mThunderLoader = loader;
        mHeapMeshLoaderMap = new EnumMap<>(ThunderCategory.class);
        for (final ThunderCategory category : ThunderCategory.values()) {
            mHeapMeshLoaderMap.put(category, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentThunderTime = null;
        mDrawThunderTime = ThunderCategory.CURRENT_TIME;
    }

    /**
     * Clears the renderer's cache first, then every loader's stored meshes.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * mCurrentHeapMeshLoader is set only in init, so this needs init to have run first.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // Touches the renderer only while it holds a loader; resetting to null makes the next
        // updateThunder hand the drawn category's loader back.
        if (mCurrentThunderTime != null) {
            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.clearDataCache();
            }
            mCurrentThunderTime = null;
        }
    }

    /**
     * Loaders are destroyed and the map emptied, so category lookups return null afterwards.
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
            heapMeshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    @Override
    public void init() {
        // The map environment must be a NavMapRenderer for this cast to succeed.
        mThunderLayer = ((NavMapRenderer) mMapGLContext.environment).thunderLayer;
        final ThunderCategory currentTime = ThunderCategory.CURRENT_TIME;
        mCurrentThunderTime = currentTime;
        mDrawThunderTime = currentTime;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentThunderTime);
        synchronized (mThunderLayer) {
            mThunderLayer.thunderRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void updateCamera(RenderContext context, Environment environment) {
        // The base update runs first so getDisplayMesh sees the new camera.
        super.updateCamera(context, environment);
        updateThunder(context, environment);
    }

    private void updateThunder(RenderContext context, Environment environment) {
        // Each early exit clears the renderer's cache so thunder for an old state is not drawn.
        if ((mCondition == null) || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }
        fetchMetaRequestIfNeeded();
        if (!(mMetaResult != null && mMetaResult.getMetaInfo().isValid())) {
            clearDrawCache();
            return;
        }
        String[] meshList = getDisplayMesh(environment);
        if ((meshList == null) || (meshList.length == 0)) {
            clearDrawCache();
            return;
        }
        final List<String> requestList = Arrays.asList(meshList);
        // Sizes the loaders before fetching so each can hold every visible mesh; for example, nine
        // visible meshes raise all loaders from 1 to 9.
        resizeCache(requestList.size());
        fetchThunderIfNeeded(requestList);
        // A category change, or a draw cache cleared since the last update, makes the renderer
        // switch to the drawn category's loader here.
        if (mCurrentThunderTime != mDrawThunderTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawThunderTime);
            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentThunderTime = mDrawThunderTime;
        }
    }

    private void resizeCache(final int capacity) {
        // All loaders grow together, so the current loader's capacity stands for all of them;
        // capacity is never lowered here.
        if (mCurrentHeapMeshLoader.getCapacity() < capacity) {
            for (NTNvHeapMeshLoader heapMeshLoader : mHeapMeshLoaderMap.values()) {
                heapMeshLoader.jumpUpCapacity(capacity);
            }
        }
    }

    private void fetchMetaRequestIfNeeded() {
        // Meta is fetched when none is held or the loader reports that the held conversion time is
        // not the latest.
        if (mMetaResult == null
                || !mThunderLoader.isLatestMeta(mMetaResult.getMetaInfo().getConvertTime())) {
            final NTThunderMetaRequestParam requestParam = new NTThunderMetaRequestParam();
            final NTThunderMetaRequestResult result = mThunderLoader.getMetaCacheData(requestParam);
            // On a cache miss the request is queued and the old meta is kept; a later update picks
            // up the result.
            if (result == null) {
                mThunderLoader.addMetaRequestQueue(requestParam);
            } else {
                // The held meta is replaced only when the conversion time differs.
                if (mMetaResult == null || !TextUtils.equals(mMetaResult.getMetaInfo().getConvertTime(), result.getMetaInfo().getConvertTime())) {
                    mMetaResult = result;
                }
            }
        }
    }

    private void fetchThunderIfNeeded(final List<String> requestList) {
        for (final String meshName : requestList) {
            // Only the current loader is checked; loadSuccessThunder pushes every category of a
            // mesh together, so the other loaders are filled at the same time.
            if (hasCache(meshName)) {
                continue;
            }
            // Formatted inside the loop because a fallback in getThunderMainRequestResult can
            // change mConvertDate partway through.
            final String time = (mConvertDate != null) ? CONVERT_TIME_DATE_FORMATTER.format(mConvertDate) : null;
            final NTThunderMainRequestParam requestParam = new NTThunderMainRequestParam(meshName, new NTThunderKey(time));
            final NTThunderMainRequestResult result = getThunderMainRequestResult(requestParam);
            if (result == null) {
                mThunderLoader.addMainRequestQueue(requestParam);
            } else {
                // The time is handled before the push because a changed time clears every cache;
                // in the reverse order, the just-received mesh would be wiped.
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                loadSuccessThunder(result.getRequestParam().getMeshName(), result.getMainInfo().getThunderData());
            }
        }
    }

    private NTThunderMainRequestResult getThunderMainRequestResult(final NTThunderMainRequestParam requestParam) {
        // First looks up the exact mesh and time key.
        final NTThunderMainRequestResult result = mThunderLoader.getMainCacheData(requestParam);
        if (result != null) {
            return result;
        }
        if (mConvertDate == null) {
            return null;
        }
        // Fallback reads the latest-data entry under a key with no time. If its time equals
        // mConvertDate, that entry is returned. Otherwise mConvertDate moves to the latest time,
        // clearing all caches, and null is returned so the caller queues the old-time request.
        final NTThunderMainRequestResult latestResult = mThunderLoader.getMainCacheData(new NTThunderMainRequestParam(requestParam.getMeshName(), new NTThunderKey()));
        if (latestResult == null) {
            return null;
        }
        try {
            Date latestTime = CONVERT_TIME_DATE_FORMATTER.parse(latestResult.getMainInfo().getConvertTime());
            if (mConvertDate.equals(latestTime)) {
                return latestResult;
            }
            setConvertDate(latestTime);
        } catch (Exception e) {
        }
        return null;
    }

    private boolean hasCache(final String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    private synchronized void loadSuccessConvertTime(final String convertTime) {
        try {
            final Date date = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // 表示時間が変更された場合にリスナー実行
            if (mConvertDate == null || date.compareTo(mConvertDate) != 0) {
                setConvertDate(date);
                if (mThunderConvertTimeListener != null) {
                    mThunderConvertTimeListener.onChange(date);
                }
            }
        } catch (ParseException ignore) {
        }
    }

    /**
     * Each entry goes to that category's loader; a category missing from the map leaves its loader
     * without this mesh.
     */
    private void loadSuccessThunder(final String meshname, final Map<ThunderCategory, byte[]> categoryData) {
        for (final Map.Entry<ThunderCategory, byte[]> entry : categoryData.entrySet()) {
            final ThunderCategory category = entry.getKey();
            final byte[] data = entry.getValue();
            final NTNvHeapMeshLoader loader = mHeapMeshLoaderMap.get(category);
            loader.push(meshname, data);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared before the loaders are destroyed, because the renderer's cache is
        // cleared through them.
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Clears data but keeps the loaders, so rendering can resume after a restart.
        clearCache();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 雷条件をクリアします.<br>
     * 雷情報データとデータキャッシュもクリアされます.<br>
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    /**
     * 描画される雷情報の条件を指定します.<br>
     * 雷情報データとデータキャッシュもクリアされます.<br>
     *
     * @param condition 表示させる雷情報条件
     */
    public synchronized void setCondition(final NTThunderCondition condition) {
        // Passing the same instance again does nothing, and no caches are cleared.
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            // Detaches the manager from the old condition so its status changes are no longer
            // applied.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            // On a status change the listener reapplies the 3D mode and colours, and clears caches
            // only when asked to.
            mCondition.setStatusChangeListener(new NTThunderCondition.NTOnThunderStatusChangeListener() {
                @Override
                public void onChangeStatus(final boolean clearCache) {
                    if (clearCache) {
                        clearCache();
                    }
                    synchronized (mThunderLayer) {
                        mThunderLayer.thunderRenderer.switch3D(mCondition.is3D());
                    }
                    // The colour map is read from the condition captured when the listener was
                    // set.
                    for (final Map.Entry<SeverityLevel, Integer> thunderColorMap : condition.getColorMap().entrySet()) {
                        final Integer thunderColor = thunderColorMap.getValue();
                        synchronized (mThunderLayer) {
                            // Each ARGB colour is split into channels; for example, 0x80FF0000
                            // gives alpha 128, red 255, green 0 and blue 0.
                            mThunderLayer.thunderRenderer.setColor(
                                    thunderColorMap.getKey().code, Color.alpha(thunderColor), Color.red(thunderColor), Color.green(thunderColor), Color.blue(thunderColor)
                            );
                        }
                    }
                    invalidate();
                }
            });
            // The new condition's 3D mode and colours are applied right away as well, not only on
            // its next status change.
            synchronized (mThunderLayer) {
                mThunderLayer.thunderRenderer.switch3D(mCondition.is3D());
            }
            for (final Map.Entry<SeverityLevel, Integer> thunderColorMap : condition.getColorMap().entrySet()) {
                final Integer thunderColor = thunderColorMap.getValue();
                synchronized (mThunderLayer) {
                    mThunderLayer.thunderRenderer.setColor(
                            thunderColorMap.getKey().code, Color.alpha(thunderColor), Color.red(thunderColor), Color.green(thunderColor), Color.blue(thunderColor)
                    );
                }
            }
        }
        // Forces a fresh meta fetch on the next update.
        mMetaResult = null;
        clearCache();
        invalidate();
    }

    /**
     * 雷データの変換時刻を設定します.<br>
     * 雷情報データとデータキャッシュもクリアされます.<br>
     *
     * @param convertDate 雷データの変換時刻
     */
    public synchronized void setConvertDate(final Date convertDate) {
        // Any call clears all caches, even one with the same date.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * 雷データの変換時刻を取得します.
     *
     * @return 雷データの変換時刻
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * 雷データ変換時刻変更リスナーを設定します.
     *
     * @param convertTimeListener 雷データ変換時刻変更リスナー
     */
    public void setThunderConvertTimeListener(final NTThunderConvertTimeListener convertTimeListener) {
        mThunderConvertTimeListener = convertTimeListener;
    }

    public void setDrawThunderTime(final ThunderCategory category) {
        // The draw cache is cleared first, so the next update hands a loader to the renderer even
        // when the category is unchanged.
        clearDrawCache();
        mDrawThunderTime = category;
        invalidate();
    }

    public ThunderCategory getDrawThunderTime() {
        return mDrawThunderTime;
    }

}
