/*
 * Keeps the temperature grid layer in step with the camera. Each camera update with a visible
 * condition finds the displayed mesh codes and grows every per-category cache to fit them. It then
 * fills missing meshes from the loader's cache or queues a request, and attaches the loader for
 * the chosen category to the renderer. There is one NTNvHeapMeshLoader per TemperatureCategory,
 * and mCurrentHeapMeshLoader points at the one being drawn. Changing the condition, the server
 * time or the draw time clears caches and requests a redraw. init must run first, because it sets
 * mTemperatureLayer and mCurrentHeapMeshLoader, which clearing and updating use.
 */
package com.sysazo.components.map3.render.manager.temperature;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureKey;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestResult;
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

import app.traffic.TemperatureCategory;

import app.map.NavMapRenderer;

import app.map.Environment;

import render.gl.RenderContext;

import app.map.overlay2.TemperatureOverlay;

/**
 * Temperature レイヤの表示状態を管理するクラスです.<br>
 * ※マップ上に表示されるには、{@link NTTemperatureCondition} を登録する必要があります.<br>
 */
public class NTTemperatureManager extends NTAbstractGridManager {

    /**
     * 表示対象の時刻が変わったことを通知するリスナです.<br>
     *
     */
    public interface NTTemperatureConvertTimeListener {
        /**
         * 表示対象の時刻が変わった時にコールされます.<br>
         *
         * @param convertTime 時刻
         */
        void onChange(Date convertTime);
    }

    /**
     * データキャッシュの初期サイズ.<br>
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * 変換後時刻のフォーマット.<br>
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    /**
     * 時刻のフォーマットに利用するタイムゾーン.<br>
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * 温度データローダ.<br>
     */
    private INTTemperatureLoader mTemperatureLoader;

    /**
     * 保持しているキャッシュ一覧.<br>
     * NOTE : 予めすべての時刻分を作成する.<br>
     */
    private final Map<TemperatureCategory, NTNvHeapMeshLoader> mHeapMeshLoaderMap;

    /**
     * 表示に利用しているデータキャッシュ.<br>
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    /**
     * 気象レイヤ.<br>
     */
    private TemperatureOverlay mTemperatureLayer;

    /**
     * 表示条件.<br>
     */
    private NTTemperatureCondition mCondition;

    /**
     * 現在の時刻.<br>
     */
    private TemperatureCategory mCurrentTemperatureTime;

    /**
     * 描画に利用する時刻.<br>
     */
    private TemperatureCategory mDrawTemperatureTime;

    /**
     * API側から通知された有効な時間 (形式 : yyyyMMddHH).<br>
     */
    private Date mConvertDate;

    /**
     * 時刻が変換された事の通知を受け取るリスナ.<br>
     */
    private NTTemperatureConvertTimeListener mTemperatureConvertTimeListener;

    /**
     * コンストラクタ.
     *
     * @param context ライブラリ実行情報
     */
    public NTTemperatureManager(NTMapGLContext context, INTTemperatureLoader temperatureloader) {
        super(context, NTDatum.TOKYO);

        // The formatter is per instance and parses in Tokyo time, so the same "yyyyMMddHH" text
        // always gives the same Date and can be compared with mConvertDate by equals.
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        // 温度データローダ設定.
        mTemperatureLoader = temperatureloader;

        // キャッシュ生成.
        mHeapMeshLoaderMap = new EnumMap<>(TemperatureCategory.class);
        // Every enum constant gets its own loader starting at capacity 1, so map lookups by
        // category find a loader until destroyCache empties the map.
        for (TemperatureCategory category : TemperatureCategory.values()) {
            mHeapMeshLoaderMap.put(category, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }

        mConvertDate = null;
        mCurrentTemperatureTime = null;
        // init later overwrites both time fields with ONE_HOUR_AFTER.
        mDrawTemperatureTime = TemperatureCategory.CURRENT_TIME;
    }

    /**
     * データクリア.<br>
     */
    private void clearCache() {
        // The draw cache goes first: it resets mCurrentTemperatureTime to null, which makes the
        // next updateTemperature reattach a loader to the renderer.
        clearDrawCache();
        clearDataCache();
    }

    /**
     * データキャッシュをクリアする.<br>
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        // mCurrentHeapMeshLoader is set only in init and updateTemperature, so this needs init to
        // have run.
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * 描画キャッシュをクリアする.<br>
     */
    private synchronized void clearDrawCache() {
        // Null means no category is attached since construction or the last clear, so the renderer
        // holds nothing of ours to drop.
        if (mCurrentTemperatureTime != null) {
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.clearDataCache();
            }
            mCurrentTemperatureTime = null;
        }
    }

    /**
     * 破棄時に呼ばれます.<br>
     */
    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        // After this the map is empty and every category lookup returns null.
        mHeapMeshLoaderMap.clear();
    }

    /**
     * データがない場合、リクエストする.<br>
     *
     * @param meshList メッシュコード一覧
     */
    private void fetchTemperatureIfNeeded(List<String> meshList) {

        // Only the current category's loader is checked, but a hit from the loader's cache pushes
        // data into every category's loader.
        for (String meshCode : meshList) {
            // 既にキャッシュがある場合は何もしない.
            if (hasCache(meshCode)) {
                continue;
            }

            NTTemperatureKey key = new NTTemperatureKey();
            NTTemperatureMainRequestParam param =
                    new NTTemperatureMainRequestParam(meshCode, key);

            // キャッシュデータを取得.
            NTTemperatureMainRequestResult result = getTemperatureMainRequestResult(param);
            if (result != null) {
                // データ処理を実行.
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                loadSuccessTemperature(result.getRequestParam().getMeshName(), result.getMainInfo().getTemperatureData());
            } else {
                // キャッシュデータがない場合はリクエスト.
                mTemperatureLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * 指定条件に該当するキャッシュをローダから取得する.<br>
     *
     * @param param リクエストパラメータ
     * @return レスポンス結果
     */
    private NTTemperatureMainRequestResult getTemperatureMainRequestResult(NTTemperatureMainRequestParam param) {
        // 完全一致の場合.
        NTTemperatureMainRequestResult result = mTemperatureLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }
        // 変換時刻一致の場合.
        if (mConvertDate != null) {
            // Fallback used only once a server time is known: look the mesh up under a fresh key
            // and accept the result only if its convert time parses to exactly mConvertDate.
            NTTemperatureMainRequestParam requestParamAnyTime =
                    new NTTemperatureMainRequestParam(param.getMeshName(), new NTTemperatureKey());
            NTTemperatureMainRequestResult resultAnyTime
                    = mTemperatureLoader.getMainCacheData(requestParamAnyTime);
            if (resultAnyTime != null) {
                // An unparsable time or a different hour falls through to null, so the mesh is
                // requested instead.
                try {
                    Date convertDate =
                            CONVERT_TIME_DATE_FORMATTER.parse(resultAnyTime.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(convertDate)) {
                        return resultAnyTime;
                    }
                } catch (Exception e) {
                    // NOP.
                }
            }
        }
        return null;
    }

    /**
     * メッシュ別のキャッシュを保持しているか判定する.<br>
     *
     * @param meshCode メッシュコード
     * @return 保持している場合はtrue
     */
    private boolean hasCache(String meshCode) {
        // This checks the loader currently attached. During a pass that changes the category, that
        // is still the previous category's loader.
        return mCurrentHeapMeshLoader.hasCache(meshCode);
    }

    /**
     * キャッシュデータを取得した際の処理.<br>
     * 変換後時刻を更新して、必要な場合は時刻が切り替わった事を通知する.<br>
     *
     * @param convertTime 変換後時刻
     */
    private synchronized void loadSuccessConvertTime(String convertTime) {
        try {
            // On a ParseException neither mConvertDate nor the listener is touched.
            Date loadConvertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTime);

            // 表示時刻が変わった場合.
            if (mConvertDate == null || loadConvertDate.compareTo(mConvertDate) != 0) {
                // The first successful load always lands here because mConvertDate is null.
                // setConvertDate clears all caches and invalidates before the listener hears of
                // the new date.
                setConvertDate(loadConvertDate);
                if (mTemperatureConvertTimeListener != null) {
                    mTemperatureConvertTimeListener.onChange(loadConvertDate);
                }
            }
        } catch (ParseException pe) {
            // NOP.
        }
    }

    /**
     * キャッシュデータを取得した際の処理.<br>
     * 該当メッシュのデータを時刻別のキャッシュに追加する.<br>
     *
     * @param meshCode       メッシュコード
     * @param temperatureMap 温度情報群
     */
    private void loadSuccessTemperature(String meshCode, Map<TemperatureCategory, byte[]> temperatureMap) {
        // Each category's bytes go to that category's loader under the mesh code. A category
        // missing from the map leaves its loader without this mesh.
        for (Map.Entry<TemperatureCategory, byte[]> entry : temperatureMap.entrySet()) {
            TemperatureCategory category = entry.getKey();
            byte[] load = entry.getValue();
            NTNvHeapMeshLoader loader = mHeapMeshLoaderMap.get(category);
            loader.push(meshCode, load);
        }
    }

    /**
     * 容量再設定.<br>
     *
     * @param capacity 新しい容量
     */
    private void resizeCache(int capacity) {
        // Only the current loader's capacity is compared. All loaders start at the same size and
        // are grown together, so it stands for every one of them. Capacity is never reduced. For
        // example, 12 displayed meshes with capacity 1 calls jumpUpCapacity(12) on every loader.
        if (mCurrentHeapMeshLoader.getCapacity() < capacity) {
            for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
                loader.jumpUpCapacity(capacity);
            }
        }
    }

    /**
     * マップ表示状態の変化により更新する.<br>
     *
     * @param rc         実行情報
     * @param environment 表示環境
     */
    private void updateTemperature(RenderContext rc, Environment environment) {
        // Hiding drops only the renderer's data. The data caches stay, so meshes loaded earlier
        // can be reused when the layer is shown again.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        // No meshes on screen is handled like hiding.
        String[] displayMesh = getDisplayMesh(environment);
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> meshList = Arrays.asList(displayMesh);

        // キャッシュサイズ調整.
        resizeCache(meshList.size());

        // データがない場合更新.
        fetchTemperatureIfNeeded(meshList);

        // 表示時刻が変わった場合はメッシュローダを切り替える.
        if (mCurrentTemperatureTime != mDrawTemperatureTime) {
            // This runs after the fetch. A null mCurrentTemperatureTime, left by any
            // clearDrawCache, also counts as a change and forces the loader to be reattached.
            mCurrentTemperatureTime = mDrawTemperatureTime;
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentTemperatureTime);
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
    }

    /**
     * 表示条件をすべて取り除く.<br>
     */
    public synchronized void clearCondition() {
        // A null condition detaches the old listener and clears all caches; later updates then
        // only clear the draw cache.
        setCondition(null);
    }

    /**
     * サーバから受け取った時刻を取得.<br>
     *
     * @return サーバから受け取った時刻
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * 描画時刻を取得.<br>
     *
     * @return 時刻
     */
    public TemperatureCategory getDrawTemperatureTime() {
        return mDrawTemperatureTime;
    }

    @Override
    public void init() {
        // This assumes the context's environment is a NavMapRenderer; the cast throws otherwise.
        NavMapRenderer renderer = (NavMapRenderer) mMapGLContext.environment;

        mTemperatureLayer = renderer.temperatureLayer;
        // Both times are set equal so that the first update does not switch loaders, because the
        // loader is attached right here.
        mCurrentTemperatureTime = TemperatureCategory.ONE_HOUR_AFTER;
        mDrawTemperatureTime = TemperatureCategory.ONE_HOUR_AFTER;
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentTemperatureTime);
        synchronized (mTemperatureLayer) {
            mTemperatureLayer.temperatureRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared while the loaders still exist, then each loader is destroyed.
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
        // Stopping empties the caches but keeps the loaders, so the manager can load again after
        // stopping, unlike after destroy.
        clearCache();
        super.onStop();
    }

    /**
     * 気象の表示条件を登録する.<br>
     * 既に同じ条件になっている場合は更新しない.<br>
     *
     * @param condition 気象の表示条件
     */
    public synchronized void setCondition(NTTemperatureCondition condition) {
        // The check is by identity: registering the same instance again does nothing. Later
        // changes to that instance arrive through its listener instead.
        if (mCondition == condition) {
            return;
        }
        if (mCondition != null) {
            // The old condition is detached so that its later changes no longer clear this
            // manager's caches.
            mCondition.setStatusChangeListener(null);
        }
        mCondition = condition;
        if (mCondition != null) {
            // The alpha is applied as soon as the condition is registered, not on the next camera
            // update.
            synchronized (mTemperatureLayer) {
                mTemperatureLayer.temperatureRenderer.setAlpha(mCondition.getAlpha());
            }
            mCondition.setStatusChangeListener(new NTTemperatureCondition.NTOnTemperatureStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isRenewCache) {
                    // True clears every cache, so data is fetched again. False only reapplies the
                    // alpha and redraws. mCondition is read at callback time, not at registration.
                    if (isRenewCache) {
                        NTTemperatureManager.this.clearCache();
                    }
                    synchronized (mTemperatureLayer) {
                        mTemperatureLayer.temperatureRenderer.setAlpha(mCondition.getAlpha());
                    }
                    NTTemperatureManager.this.invalidate();
                }
            });
        }
        // Any change of condition, including removal, drops all cached data.
        clearCache();
        invalidate();
    }

    /**
     * サーバから受け取った時刻設定.<br>
     * ※キャッシュクリアが走り、再描画を促す.<br>
     *
     * @param convertDate サーバから受け取った時刻
     */
    public void setConvertDate(Date convertDate) {
        // This clears caches even when the date is unchanged. loadSuccessConvertTime calls it only
        // when the parsed time differs.
        mConvertDate = convertDate;
        clearCache();
        invalidate();
    }

    /**
     * 描画時刻を指定.<br>
     *
     * @param temperatureTime 時刻
     */
    public void setDrawTemperatureTime(TemperatureCategory temperatureTime) {
        // Clearing first nulls mCurrentTemperatureTime, so the next update reattaches a loader.
        // Setting the same category again still reattaches it.
        clearDrawCache();
        mDrawTemperatureTime = temperatureTime;

        invalidate();
    }

    /**
     * 時刻設定通知リスナを登録.<br>
     *
     * @param listener リスナ
     */
    public void setTemperatureConvertTimeListener(NTTemperatureConvertTimeListener listener) {
        mTemperatureConvertTimeListener = listener;
    }

    @Override
    public synchronized void updateCamera(RenderContext rc, Environment environment) {
        // The method is synchronized, so camera updates run one at a time with setCondition,
        // onDestroy and the private synchronized clears on this instance.
        super.updateCamera(rc, environment);

        updateTemperature(rc, environment);
    }
}
