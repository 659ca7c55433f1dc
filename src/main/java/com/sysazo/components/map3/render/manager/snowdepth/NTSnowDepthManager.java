/*
 * Manages snow-depth grid data for the map and feeds it to the snow-depth layer's renderer. On
 * each camera update it checks the visibility condition and makes sure a conversion-time meta
 * record is known. It then works out which meshes are on screen and takes each mesh's per-category
 * binary data from the loader's cache, or queues a request for it. Received data is split by
 * SnowDepthCategory into one NTNvHeapMeshLoader per category, and the loader for the chosen draw
 * category is bound to the renderer. Renderer calls lock on the layer, and init must run before
 * updates because it binds the layer and the first loader.
 */
package com.sysazo.components.map3.render.manager.snowdepth;

import android.graphics.Color;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthKey;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;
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

import app.traffic.MapTypeSwitch;
import app.traffic.SnowDepthCategory;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

import layer2.GridSnowLayer;

/**
 * 積雪深情報管理クラス.<br>
 */
public class NTSnowDepthManager extends NTAbstractGridManager {

    /**
     * Applied to the formatter so conversion-time strings are read and written as Asia/Tokyo
     * wall-clock times, whatever the device zone.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * Minute precision: seconds are dropped, so two dates in the same minute become the same key
     * string and compare equal after parsing.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm",
            Locale.US);
    /**
     * One cache per category, filled by loadSuccessSnowDepth; only the loader in
     * mCurrentHeapMeshLoader is drawn.
     */
    private final Map<SnowDepthCategory, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    private INTSnowDepthLoader mSnowDepthLoader;
    private GridSnowLayer mSnowDepthLayer;
    private NTSnowDepthCondition mCondition;

    /**
     * Null forces a fresh meta fetch on the next update, which setCondition relies on.
     */
    private NTSnowDepthMetaRequestResult mMetaResult;
    /**
     * Used as the time in main request keys; null means the key carries no time.
     */
    private Date mConvertDate;
    /**
     * Category bound to the renderer; null after clearDrawCache, which makes updateSnowDepth
     * rebind on its next pass.
     */
    private SnowDepthCategory mCurrentSnowDepthTime;
    /**
     * When this differs from mCurrentSnowDepthTime, updateSnowDepth rebinds the renderer to this
     * category's loader.
     */
    private SnowDepthCategory mDrawSnowDepthTime;
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private NTSnowDepthConvertTimeListener mSnowDepthConvertTimeListener;

    /**
     * Starting capacity of each loader; resizeCache grows all of them to the visible mesh count.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * コンストラクタ.<br>
     *
     * @param glContext GLコンテキスト
     * @param loader    積雪深情報用ローダー
     */
    public NTSnowDepthManager(NTMapGLContext glContext, INTSnowDepthLoader loader) {
        // Grid meshes are computed on the Tokyo datum.
        super(glContext, NTDatum.TOKYO);
        // Set here because the formatter is an instance field.
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
        mSnowDepthLoader = loader;
        mHeapMeshLoaderMap = new EnumMap<>(SnowDepthCategory.class);
        // A loader per category lets a switch of draw category show data already pushed, without
        // refetching.
        for (SnowDepthCategory category : SnowDepthCategory.values()) {
            // キャッシュの初期化を行う.
            mHeapMeshLoaderMap.put(category, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentSnowDepthTime = null;
        // Nothing is bound until init, but the draw target defaults to current time.
        mDrawSnowDepthTime = SnowDepthCategory.CURRENT_TIME;
    }

    /**
     * 全てのキャッシュをクリア.<br>
     */
    private void clearCache() {
        // Resets the renderer's data and bound category first, then empties every per-category
        // loader.
        clearDrawCache();
        clearDataCache();
    }

    /**
     * データキャッシュをクリア.<br>
     */
    private synchronized void clearDataCache() {
        // すべてのキャッシュをクリアする
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * 描画データキャッシュをクリア.<br>
     */
    private synchronized void clearDrawCache() {
        // すでに描画しているデータがある場合はキャッシュをクリアする
        if (mCurrentSnowDepthTime != null) {
            // Every renderer call in this class locks the layer, since the renderer is also used
            // by drawing.
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.snowDepthRenderer.clearDataCache();
            }
            // Resetting to null forces a rebind on the next update even if the category is
            // unchanged.
            mCurrentSnowDepthTime = null;
        }
    }

    /**
     * すべてのキャッシュを破棄する.<br>
     */
    private synchronized void destroyCache() {
        // After this the map is empty, so it runs only from onDestroy, after clearCache.
        for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
            meshLoader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * 現在の変換時刻を取得.<br>
     * キャッシュが無ければ取得しに行く.
     */
    private void fetchMetaRequestIfNeeded() {
        // Skips fetching while the held meta's convert time is still reported as latest by the
        // loader.
        if (mMetaResult != null && mSnowDepthLoader.isLatestMeta(mMetaResult.getMetaInfo().getConvertTime())) {
            return;
        }

        NTSnowDepthMetaRequestParam param = new NTSnowDepthMetaRequestParam();
        // On a miss the request is only queued; its result is picked up by this same cache lookup
        // on a later update.
        NTSnowDepthMetaRequestResult result = mSnowDepthLoader.getMetaCacheData(param);
        if (result != null) {
            // 既にリクエストデータが存在している場合はそれを取得（同じ日付の場合は取得しない）.
            if (mMetaResult == null || !TextUtils.equals(mMetaResult.getMetaInfo().getConvertTime(), result.getMetaInfo().getConvertTime())) {
                mMetaResult = result;
                loadSuccessConvertTime(result.getMetaInfo().getConvertTime());
            }
        } else {
            mSnowDepthLoader.addMetaRequestQueue(param);
        }
    }

    /**
     * 有効なメッシュのデータが取得済みかを判定.<br>
     */
    private void fetchSnowDepthIfNeeded(List<String> meshList) {
        // Cache presence is checked only in the drawn category's loader.
        for (String meshName : meshList) {
            if (hasCache(meshName)) {
                continue;
            }
            String formatTime = null;
            // Without a conversion date the key is built with a null time.
            if (mConvertDate != null) {
                formatTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
            }
            // 該当メッシュのリクエストを追加.
            NTSnowDepthMainRequestParam param = new NTSnowDepthMainRequestParam(meshName,
                    new NTSnowDepthKey(formatTime));
            // A hit is pushed into the loaders at once; a miss is queued for the loader to fetch.
            NTSnowDepthMainRequestResult result = getSnowDepthMainRequestResult(param);
            if (result != null) {
                loadSuccessSnowDepth(result.getRequestParam().getMeshName(), result.getMainInfo().getSnowDepthData());
            } else {
                mSnowDepthLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * Looks up the exact timed key first. On a miss with a date set, it tries the untimed entry
     * for the same mesh and accepts it only if its convert time parses to mConvertDate. Example:
     * if the untimed entry carries a different minute, setConvertDate is called with it, which
     * clears caches and invalidates, and null is returned. Parse errors are swallowed and also
     * give null.
     */
    private NTSnowDepthMainRequestResult getSnowDepthMainRequestResult(NTSnowDepthMainRequestParam param) {
        NTSnowDepthMainRequestResult result = mSnowDepthLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }
        // With no date, the exact lookup already used an untimed key, so there is nothing to fall
        // back to.
        if (mConvertDate == null) {
            return null;
        }

        // すでに日付指定されている場合、日付指定なしのキャッシュを見て、最新データと一致していればそれを返却する.
        NTSnowDepthMainRequestParam metaParam = new NTSnowDepthMainRequestParam(param.getMeshName(), new NTSnowDepthKey());
        NTSnowDepthMainRequestResult metaResult = mSnowDepthLoader.getMainCacheData(metaParam);
        if (metaResult == null) {
            return null;
        }
        try {
            Date date = CONVERT_TIME_DATE_FORMATTER.parse(metaResult.getMainInfo().getConvertTime());
            // 最新データと一致していれば、そのデータを返す.
            if (mConvertDate.equals(date)) {
                return metaResult;
            } else {
                // 現在の日付と相違があれば設定しなおす.
                setConvertDate(date);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * キャッシュが存在するかを確認.<br>
     *
     * @param code キャッシュを確認するコード
     * @return 積雪深データが存在している場合はtrue
     */
    private boolean hasCache(final String code) {
        return mCurrentHeapMeshLoader.hasCache(code);
    }

    /**
     * 変換時刻メタ情報取得完了時に呼び出される.<br>
     *
     * @param convertTime 取得に成功した変換時刻
     */
    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            // An unparseable string leaves the date and listener untouched.
            final Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);
            // 取得した日付から設定を行う.
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                // Called after setConvertDate has already cleared caches and invalidated.
                if (mSnowDepthConvertTimeListener != null) {
                    mSnowDepthConvertTimeListener.onChange(convertDate);
                }
            }
        } catch (ParseException e) {
            // Do nothing.
        }
    }

    /**
     * 積雪深情報メイン取得完了時に呼び出される.<br>
     *
     * @param meshCode 取得に成功した積雪深データのメッシュコード
     * @param data     メッシュコードに対応したバイナリデータのmap
     */
    private void loadSuccessSnowDepth(final String meshCode, final Map<SnowDepthCategory, byte[]> data) {
        // Each category's bytes go into that category's loader under the mesh code; categories
        // absent from the map leave their loaders untouched.
        for (Map.Entry<SnowDepthCategory, byte[]> entry : data.entrySet()) {
            SnowDepthCategory category = entry.getKey();
            byte[] byteArray = entry.getValue();
            NTNvHeapMeshLoader loader = mHeapMeshLoaderMap.get(category);
            loader.push(meshCode, byteArray);
        }
    }

    /**
     * キャッシュ容量を指定サイズに変更.<br>
     *
     * @param size キャッシュ容量
     */
    private void resizeCache(int size) {
        // サイズが足りない場合は拡大する.
        if (mCurrentHeapMeshLoader.getCapacity() < size) {
            // Capacity is read from the current loader but every loader grows, keeping them equal;
            // e.g. capacity 1 with 12 visible meshes passes 12 to each. Capacity is never shrunk
            // here.
            for (NTNvHeapMeshLoader meshLoader : mHeapMeshLoaderMap.values()) {
                meshLoader.jumpUpCapacity(size);
            }
        }
    }

    /**
     * カメラ変更時に呼び出される.<br>
     * 実際の表示したデータのロード、データセットを行う.
     */
    private void updateSnowDepth(final RenderContext gl, final Environment environment) {
        // With no condition or a hidden one, drawn data is dropped and nothing is fetched.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        fetchMetaRequestIfNeeded();
        // A missing or invalid meta also clears what was drawn.
        if (mMetaResult == null || !mMetaResult.getMetaInfo().isValid()) {
            // 積雪深のベースキャッシュデータがなければ
            // 以前描画したデータのキャッシュをクリアして描画も消す.
            clearDrawCache();
            return;
        }

        // Visible meshes come from the grid base class using the camera state just updated.
        final String[] displayMesh = getDisplayMesh(environment);
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }

        // キャッシュが足りない場合は拡張する.
        final List<String> meshList = Arrays.asList(displayMesh);
        // Grown before fetching so pushes for every visible mesh fit.
        resizeCache(meshList.size());

        // 表示するメッシュのデータが取得済みか判定し、リクエストを出す.
        fetchSnowDepthIfNeeded(meshList);

        // Rebinding happens after fetching, so the newly bound loader already holds any cache
        // hits.
        if (mCurrentSnowDepthTime != mDrawSnowDepthTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawSnowDepthTime);
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.snowDepthRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentSnowDepthTime = mDrawSnowDepthTime;
        }
    }

    @Override
    public void init() {
        // The environment must be a NavMapRenderer; its layer becomes the lock used by all
        // renderer calls.
        NavMapRenderer mapRenderer = (NavMapRenderer) mMapGLContext.environment;
        mSnowDepthLayer = mapRenderer.snowDepthLayer;

        // Starts drawing the current-time category.
        mCurrentSnowDepthTime = SnowDepthCategory.CURRENT_TIME;
        mDrawSnowDepthTime = mCurrentSnowDepthTime;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentSnowDepthTime);
        // 現レイヤに紐づけ
        synchronized (mSnowDepthLayer) {
            mSnowDepthLayer.snowDepthRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Clearing uses the loaders that destroyCache then discards, so it must run first.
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
        // Empties data but keeps the loaders, so they can be refilled later.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void updateCamera(final RenderContext gl, final Environment environment) {
        // Base class runs first so getDisplayMesh sees the new camera.
        super.updateCamera(gl, environment);
        updateSnowDepth(gl, environment);
    }

    /**
     * 条件を設定.<br>
     *
     * @param condition 条件
     */
    public synchronized void setCondition(NTSnowDepthCondition condition) {
        // Setting the same instance again does not clear caches.
        if (mCondition == condition) {
            // 同じ条件は弾く.
            return;
        }

        if (mCondition != null) {
            // Detaches the old condition so its later changes no longer reach this manager.
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;
        if (condition != null) {
            // On each status change, caches are cleared only if asked, then 3D mode and colors are
            // re-applied from mCondition and the captured condition.
            condition.setStatusChangeListener(new NTSnowDepthCondition.NTOnSnowDepthStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean enableClearCache) {
                    if (enableClearCache) {
                        clearCache();
                    }

                    synchronized (mSnowDepthLayer) {
                        mSnowDepthLayer.snowDepthRenderer.switch3D(mCondition.is3D());
                    }
                    // Each key's colorIndex picks a renderer slot and the int is split into ARGB;
                    // e.g. 0x80FF0000 gives alpha 128, red 255, green 0, blue 0.
                    for (Map.Entry<MapTypeSwitch, Integer> entry : condition.getColorMap().entrySet()) {
                        int color = entry.getValue();
                        synchronized (mSnowDepthLayer) {
                            mSnowDepthLayer.snowDepthRenderer.setColor(entry.getKey().colorIndex, Color.alpha(color),
                                    Color.red(color), Color.green(color), Color.blue(color));
                        }
                    }
                    invalidate();
                }
            });
            // Applies the same settings at once rather than waiting for a status change.
            synchronized (mSnowDepthLayer) {
                mSnowDepthLayer.snowDepthRenderer.switch3D(mCondition.is3D());
            }
            for (Map.Entry<MapTypeSwitch, Integer> entry : condition.getColorMap().entrySet()) {
                int color = entry.getValue();
                synchronized (mSnowDepthLayer) {
                    mSnowDepthLayer.snowDepthRenderer.setColor(entry.getKey().colorIndex, Color.alpha(color),
                            Color.red(color), Color.green(color), Color.blue(color));
                }
            }
        }

        // Runs for any new condition, including null: meta is dropped so the next update refetches
        // it.
        mMetaResult = null;
        clearCache();
        invalidate();
    }

    /**
     * 条件をクリア.<br>
     */
    public synchronized void clearCondition() {
        // With a null condition, the next update only clears drawing.
        setCondition(null);
    }

    /**
     * 保持している変換時刻を取得.<br>
     *
     * @return 変換時刻
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * 保持している変換時刻を設定.
     * @param convertDate 変換時刻
     */
    public synchronized void setConvertDate(Date convertDate) {
        // Main request keys depend on this date, so every cache is cleared.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * 描画する積雪深情報の時刻カテゴリを取得する.
     *
     * @return 描画する積雪深情報の時刻カテゴリ
     */
    public SnowDepthCategory getDrawSnowDepthTime() {
        return mDrawSnowDepthTime;
    }

    /**
     * 描画する積雪深情報の時刻カテゴリを設定する.
     *
     * @param category 描画する積雪深情報の時刻カテゴリ
     */
    public void setDrawSnowDepthTime(SnowDepthCategory category) {
        // Only the renderer side is reset; loaders keep their data, since each fetch pushes all
        // categories present.
        clearDrawCache();
        mDrawSnowDepthTime = category;
        invalidate();
    }

    /**
     * 日付設定時のコールバックリスナーを設定する.
     * @param listener コールバックリスナー
     */
    public void setSnowDepthConvertTimeListener(NTSnowDepthConvertTimeListener listener) {
        // Called only when a parsed convert time differs from the held date.
        mSnowDepthConvertTimeListener = listener;
    }

    /**
     * 日付設定時のコールバック.
     */
    public interface NTSnowDepthConvertTimeListener {
        /**
         * コールバック.
         * @param date 設定された日付
         */
        void onChange(Date date);
    }
}
