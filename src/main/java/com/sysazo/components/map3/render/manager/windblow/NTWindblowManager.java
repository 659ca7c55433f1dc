/*
 * Shows wind speed as a coloured grid and wind direction as arrows on the map, by feeding per-mesh
 * binary wind data to the two renderers of a shared wind layer. On each camera update it checks
 * the condition, works out the displayed mesh codes, grows the caches, takes already-cached loader
 * results or queues requests, then points the renderers at the heap mesh loader for the chosen
 * time. One heap mesh loader is kept per WindblowTime, and a change of the parsed convert time
 * clears every cache. init must run before updates or cache clearing, since it sets the layer and
 * the current loader.
 */
package com.sysazo.components.map3.render.manager.windblow;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowKey;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import app.map.wind.WindLayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.traffic.WindDirection;
import app.traffic.WindLevel;
import app.traffic.WindblowTime;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

/**
 * 風速表示・風向情報表示を行うクラス<br>
 */
public class NTWindblowManager extends NTAbstractGridManager {

    /** バイナリキャッシュの上限数 */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /** 有効最小スケール */
    private static final float VALID_MIN_SCALE = -1f;

    /** 風データのローダ */
    private INTWindblowLoader mWindblowLoader;
    /** 風の描画種別 */
    public enum NTWindblowDataType {
        /** 風速 */
        SPEED,
        /** 風向 */
        DIRECTION,
    }

    /** 風速表示・風向表示クラス */
    private WindLayer mWindblowLayer;

    /** ヒープメッシュローダ */
    private final Map<WindblowTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /** 現在描画しているローダ */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    /** 風情報表示処理の状態を管理するコンディション */
    private NTWindblowCondition mCondition;

    /**
     * The formatter reads convert times as ten digits of year, month, day and hour; the
     * constructor gives it this zone so parsed instants are Tokyo-relative.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    /** 現在表示している風の時刻 */
    private WindblowTime mCurrentWindblowTime;
    /** 表示したい時刻 */
    private WindblowTime mDrawWindblowTime;

    /** 変換時刻 */
    private Date mConvertDate;

    /**
     * Grid and arrow enabled flags as last seen by updateHeapMeshLoader; a change from false to
     * true makes it re-attach the current loader to that renderer.
     */
    private boolean mIsCurrentGridEnabled;
    private boolean mIsCurrentArrowEnabled;

    private NTWindblowConvertTimeListener mWindblowConvertTimeListener;

    /**
     * 変換時間が変更された場合に通知されるリスナ
     */
    public interface NTWindblowConvertTimeListener {

        /**
         * Called by loadSuccessConvertTime after setConvertDate has already cleared caches and
         * stored the new date.
         */
        void onChange(Date date);

    }

    /**
     * コンストラクタ
     *
     * @param context   {@link NTMapGLContext}
     * @param loader    {@link INTWindblowLoader}
     */
    public NTWindblowManager(NTMapGLContext context, INTWindblowLoader loader) {
        // The base grid manager works in the WGS84 datum.
        super(context, NTDatum.WGS84);
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mWindblowLoader = loader;

        // EnumMap keyed by every WindblowTime constant, so lookups by any time return a loader
        // until destroyCache empties the map.
        mHeapMeshLoaderMap = new EnumMap<>(WindblowTime.class);
        for (WindblowTime windblowTime : WindblowTime.values()) {
            // Each loader starts with room for one mesh; resizeCache grows them all together once
            // more meshes are on screen.
            mHeapMeshLoaderMap.put(windblowTime, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }

        mConvertDate = null;
        // Left null until init, so clearDrawCache skips the wind layer, which is also unset until
        // then.
        mCurrentWindblowTime = null;
        mDrawWindblowTime = WindblowTime.CURRENT_TIME;
        mIsCurrentGridEnabled = true;
        mIsCurrentArrowEnabled = true;
    }

    @Override
    public void init() {
        // The environment must be a NavMapRenderer; the cast throws otherwise.
        mWindblowLayer = ((NavMapRenderer) mMapGLContext.environment).windLayer;

        mCurrentWindblowTime = WindblowTime.CURRENT_TIME;
        mDrawWindblowTime = WindblowTime.CURRENT_TIME;

        // Both renderers start on the CURRENT_TIME loader, matching mCurrentWindblowTime, so the
        // first update does not swap loaders.
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentWindblowTime);
        synchronized (mWindblowLayer) {
            mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
        synchronized (mWindblowLayer) {
            mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void updateCamera(RenderContext gl, Environment env) {
        // The base class updates first, then wind data; the method is synchronized on the manager
        // like the condition and cache setters.
        super.updateCamera(gl, env);
        updateWindblow(gl, env);
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared while the loaders still exist; destroyCache then releases them and
        // empties the map.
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
        // Unlike onPause, stopping drops drawn and loaded data but keeps the loaders, so meshes
        // are fetched again on the next update.
        clearCache();
        super.onStop();
    }

    private void updateWindblow(RenderContext gl, Environment env) {
        final NTNvCamera camera = ((NavMapRenderer) env).camera;
        final float tileZoomLevel = camera.getTileZoomLevel();

        // 無効な状態の場合
        if (mCondition == null
                || !mCondition.isVisible()
                || camera.getMeshScale() < VALID_MIN_SCALE
                || !mCondition.isValidZoom(tileZoomLevel)) {
            // Any invalid state drops renderer data and nulls mCurrentWindblowTime, which makes
            // updateHeapMeshLoader re-attach the loader on the next valid frame.
            clearDrawCache();
            return;
        }
        // グリッド表示と矢印がともに無効の場合
        if (!mCondition.isGridEnabled() && !mCondition.isArrowEnabled()) {
            clearDrawCache();
            return;
        }

        // With only one kind disabled, just that renderer's data is dropped and the other keeps
        // drawing.
        if (!mCondition.isGridEnabled()) {
            synchronized (mWindblowLayer) {
                mWindblowLayer.speedRenderer.clearDataCache();
            }
        }
        if (!mCondition.isArrowEnabled()) {
            synchronized (mWindblowLayer) {
                mWindblowLayer.arrowRenderer.clearDataCache();
            }
        }

        // 表示範囲のメッシュコードを取得
        String[] meshCodes = getDisplayMesh(env);
        // No visible meshes is treated like an invalid state.
        if (meshCodes == null || meshCodes.length == 0) {
            clearDrawCache();
            return;
        }
        final List<String> meshCodeList = Arrays.asList(meshCodes);

        // キャッシュサイズの変更
        resizeCache(meshCodeList.size());

        // 取得しに行くか判定
        fetchWindblowIfNeeded(meshCodeList);

        // ロードが完了しているものがあれば、rendererに設定
        updateHeapMeshLoader();
    }

    /**
     * 描画とデータのキャッシュをクリアする<br>
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * 描画のキャッシュをクリアする。<br>
     */
    private synchronized void clearDrawCache() {
        if (mCurrentWindblowTime != null) {
            synchronized (mWindblowLayer) {
                mWindblowLayer.speedRenderer.clearDataCache();
                mWindblowLayer.arrowRenderer.clearDataCache();
            }
            mCurrentWindblowTime = null;
        }
    }

    /**
     * データのキャッシュをクリアする。<br>
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * キャッシュを必要があればリサイズします。<br>
     *
     * @param capacity サイズ変更したい大きさ
     */
    private void resizeCache(int capacity) {
        // Only the current loader's capacity is checked because all loaders are grown together;
        // for example nine visible meshes with capacity one grows every loader to nine.
        if (mCurrentHeapMeshLoader.getCapacity() < capacity) {
            for (NTNvHeapMeshLoader value : mHeapMeshLoaderMap.values()) {
                value.jumpUpCapacity(capacity);
            }
        }
    }

    /**
     * 風表示に必要なメッシュデータを取得しに行くか判定して、必要なものを取得する<br>
     *
     * @param requiredMeshList 表示に必要なメッシュ名のリスト
     */
    private void fetchWindblowIfNeeded(List<String> requiredMeshList) {
        // hasCache checks only the loader of the currently drawn time, so a mesh held there is
        // skipped for all times.
        for (String meshCode : requiredMeshList) {
            // 既に取得されていれば、取得しない。
            if (hasCache(meshCode)) {
                continue;
            }

            // リクエストパラメータ作成
            NTWindblowKey key = new NTWindblowKey();
            // Each request uses the mesh code and a freshly made default key.
            NTWindblowMainRequestParam param = new NTWindblowMainRequestParam(meshCode, key);
            // キャッシュから取得
            NTWindblowMainRequestResult result = getWindblowMainRequestResult(param);
            // すでに同一のデータが取得されていた場合
            if (result != null) {
                // 変換時刻の取得
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                // キャッシュに格納
                loadSuccessWindblow(result.getRequestParam().getMeshName(), result.getMainInfo().getWindblowData());
            } else {
                // Meshes not in the loader cache are queued; their results do not reach the heap
                // loaders here.
                mWindblowLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * ローダのキャッシュから結果を取得する。変換時刻が一致しない場合はnullを返す<br>
     */
    private NTWindblowMainRequestResult getWindblowMainRequestResult(NTWindblowMainRequestParam param) {
        // A direct cache hit is returned whatever its convert time.
        NTWindblowMainRequestResult result = mWindblowLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }
        // A second lookup is made only once a convert date is known, and its result is accepted
        // only if its parsed convert time equals mConvertDate.
        if (mConvertDate != null) {
            NTWindblowMainRequestResult cachedResult = mWindblowLoader.getMainCacheData(
                    new NTWindblowMainRequestParam(param.getMeshName(), new NTWindblowKey()));
            if (cachedResult != null) {
                try {
                    Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(cachedResult.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(convertDate)) {
                        return cachedResult;
                    }
                } catch (Exception e) {
                    // Do nothing.
                }
            }
        }
        return null;
    }

    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName) ;
    }

    private void loadSuccessWindblow(String meshName, Map<WindblowTime, byte[]> data) {
        // One result carries data for several times, and each byte array goes to the loader of its
        // own time.
        for (Map.Entry<WindblowTime, byte[]> entry : data.entrySet()) {
            final WindblowTime key = entry.getKey();
            final byte[] value = entry.getValue();
            mHeapMeshLoaderMap.get(key).push(meshName, value);
        }
    }

    private synchronized void loadSuccessConvertTime(String convertTimeString) {
        try {
            Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTimeString);
            // Only a different instant triggers setConvertDate and the listener; a string that
            // parses to the same hour does nothing.
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                if (mWindblowConvertTimeListener != null) {
                    mWindblowConvertTimeListener.onChange(convertDate);
                }
            }
        } catch (ParseException e) {
            // Do nothing.
        }
    }

    /**
     * 実際に利用する{@link NTNvHeapMeshLoader}をセットする<br>
     */
    private void updateHeapMeshLoader() {
        // After clearDrawCache nulls the current time, this test always passes, forcing the loader
        // to be set again.
        if (mCurrentWindblowTime != mDrawWindblowTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            // A disabled renderer is not given the new loader here; the re-enable checks below
            // cover it later.
            if (mCondition.isGridEnabled()) {
                synchronized (mWindblowLayer) {
                    mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
                }
            }
            if (mCondition.isArrowEnabled()) {
                synchronized (mWindblowLayer) {
                    mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
                }
            }
            mCurrentWindblowTime = mDrawWindblowTime;
        }

        // A renderer that was off during a time swap still holds the old loader, so turning it
        // back on attaches the current one.
        if (!mIsCurrentGridEnabled && mCondition.isGridEnabled()) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            synchronized (mWindblowLayer) {
                mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
        // The flags are stored on every call so that only a false-to-true change triggers
        // re-attachment.
        mIsCurrentGridEnabled = mCondition.isGridEnabled();

        if (!mIsCurrentArrowEnabled && mCondition.isArrowEnabled()) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            synchronized (mWindblowLayer) {
                mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
        mIsCurrentArrowEnabled = mCondition.isArrowEnabled();
    }

    /**
     * コンディション情報をクリアする<br>
     */
    public synchronized void clearCondition() {
        setCondition(null);
    }

    /**
     * コンディション情報を設定する.<br>
     *
     * @param condition {@link NTWindblowCondition}
     */
    public synchronized void setCondition(NTWindblowCondition condition) {
        // Setting the same instance again returns early, so caches are not cleared and nothing is
        // redrawn.
        if (mCondition == condition) {
            return;
        }
        // 前回の設定リスナの削除
        if (mCondition != null) {
            // The old condition's listener is removed so it can no longer touch this manager.
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;
        // 現在の設定を反映
        if (condition != null) {
            // 設定変更リスナ追加
            condition.setStatusChangeListener(new NTWindblowCondition.NTOnWindblowStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean clear) {
                    if (clear) {
                        clearCache();
                    }
                    // 色の変更
                    for (Map.Entry<WindLevel, Integer> colorEntry : condition.getColorMap().entrySet()) {
                        Integer colorCode = colorEntry.getValue();
                        int gridNumber = colorEntry.getKey().gridNumber;
                        // Color splits the ARGB int into 0 to 255 parts; for example 0x80FF0000
                        // gives alpha 128, red 255, green 0, blue 0.
                        int alpha = Color.alpha(colorCode);
                        int red = Color.red(colorCode);
                        int green = Color.green(colorCode);
                        int blue = Color.blue(colorCode);
                        synchronized (mWindblowLayer) {
                            mWindblowLayer.speedRenderer.setColor(gridNumber, alpha, red, green, blue);
                        }
                    }

                    // 矢印画像の変更(-100: デフォルト画像, -1: 画像なし)
                    Integer defaultArrowImage = mCondition.getDefaultArrowImage();
                    // If the default itself is a marker value, arrows set to use the default get
                    // no texture.
                    if (defaultArrowImage == -100 || defaultArrowImage == -1) {
                        defaultArrowImage = null;
                    }

                    for (Map.Entry<WindLevel, Integer> imageEntry : condition.getArrowImageMap().entrySet()) {
                        Integer image = imageEntry.getValue();
                        // Per level, -100 takes the default image, which may be null, -1 removes
                        // the texture, and any other value is used as the image.
                        if (image == -100) {
                            mWindblowLayer.updateTexture(imageEntry.getKey(), defaultArrowImage);
                        } else if (image == -1) {
                            mWindblowLayer.updateTexture(imageEntry.getKey(), null);
                        } else {
                            mWindblowLayer.updateTexture(imageEntry.getKey(), image);
                        }
                    }

                    {
                        // Both arrow size values are passed to the arrow renderer in one call.
                        float width = condition.getArrowWidth();
                        float height = condition.getArrowHeight();
                        synchronized (mWindblowLayer) {
                            mWindblowLayer.arrowRenderer.setTextureDrawSize(width, height);
                        }
                    }

                    {
                        // The cull strength is handed unchanged to the arrow renderer.
                        float strength = condition.getArrowCullStrength();
                        synchronized (mWindblowLayer) {
                            mWindblowLayer.arrowRenderer.setTextureCullStrength(strength);
                        }
                    }

                    //設定変更時には再描画
                    invalidate();
                }
            });

            // 色設定
            for (Map.Entry<WindLevel, Integer> colorEntry : condition.getColorMap().entrySet()) {
                Integer colorCode = colorEntry.getValue();
                int gridNumber = colorEntry.getKey().gridNumber;
                int alpha = Color.alpha(colorCode);
                int red = Color.red(colorCode);
                int green = Color.green(colorCode);
                int blue = Color.blue(colorCode);
                synchronized (mWindblowLayer) {
                    mWindblowLayer.speedRenderer.setColor(gridNumber, alpha, red, green, blue);
                }
            }

            // 矢印画像設定(-100: デフォルト画像, -1: 画像なし)
            Integer defaultArrowImage = mCondition.getDefaultArrowImage();
            // Same marker handling as in the listener: a default of -100 or -1 becomes no texture.
            if (defaultArrowImage == -100 || defaultArrowImage == -1) {
                defaultArrowImage = null;
            }
            for (Map.Entry<WindLevel, Integer> imageEntry : condition.getArrowImageMap().entrySet()) {
                Integer image = imageEntry.getValue();
                if (image == -100) {
                    mWindblowLayer.updateTexture(imageEntry.getKey(), defaultArrowImage);
                } else if (image == -1) {
                    mWindblowLayer.updateTexture(imageEntry.getKey(), null);
                } else {
                    mWindblowLayer.updateTexture(imageEntry.getKey(), image);
                }
            }

            // Arrow size and cull strength are pushed now, like the colours and textures above.
            float width = condition.getArrowWidth();
            float height = condition.getArrowHeight();
            synchronized (mWindblowLayer) {
                mWindblowLayer.arrowRenderer.setTextureDrawSize(width, height);
            }

            float strength = condition.getArrowCullStrength();
            synchronized (mWindblowLayer) {
                mWindblowLayer.arrowRenderer.setTextureCullStrength(strength);
            }
        }

        // Caches are cleared on every real change, including clearing the condition, so no data
        // from a previous condition stays.
        clearCache();
        //設定変更時には再描画
        invalidate();
    }

    //----------- Access method ------------//

    /**
     * 風データ表示時刻を取得する<br>
     *
     * @return 表示時刻
     */
    public WindblowTime getDrawWindblowTime() {
        return mDrawWindblowTime;
    }

    /**
     * 風データ表示時刻を設定する<br>
     *
     * @param time 表示時刻
     */
    public void setDrawWindblowTime(WindblowTime time) {
        // Nulling the current time makes the next update switch both renderers to the new time's
        // loader.
        clearDrawCache();
        mDrawWindblowTime = time;
        invalidate();
    }

    /**
     * 変換時刻を取得する<br>
     *
     * @return 変換時刻
     */
    public Date getConvertDate() {
        return mConvertDate;
    }

    /**
     * 変換時刻を設定する<br>
     *
     * @param date 変換時刻
     */
    public void setConvertDate(Date date) {
        // Cached data belongs to the previous convert time, so everything is dropped before the
        // redraw.
        mConvertDate = date;
        clearCache();
        invalidate();
    }

    /**
     * 風速レベルを取得する.<br>
     *
     * @param location 風速を確認したい位置情報
     * @return 風速レベル
     */
    public WindLevel getWindSpeedLevel(NTGeoLocation location) {
        // Grid lookups use the camera's current mesh scale, so the same location can give
        // different grids at other zooms.
        NTNvCamera ntNvCamera = ((NavMapRenderer) mMapGLContext.environment).camera;
        int scale = ntNvCamera.getMeshScale();
        // With the type fixed to SPEED, the lookup always goes through
        // speedRenderer.getGridSpeedLevel.
        NTWindblowDataType type = NTWindblowDataType.SPEED;
        int gridNumber;
        synchronized (mWindblowLayer) {
            gridNumber = type == NTWindblowDataType.DIRECTION
                    ? mWindblowLayer.arrowRenderer.getGridDirectionNumber(location, scale, false)
                    : mWindblowLayer.speedRenderer.getGridSpeedLevel(location, scale, false);
        }

        // The first level whose gridNumber matches is returned; a grid number with no match gives
        // UNKNOWN.
        for (WindLevel level : WindLevel.values()) {
            if (level.gridNumber == gridNumber) {
                return level;
            }
        }
        return WindLevel.UNKNOWN;
    }

    /**
     * 風向を取得する.<br>
     *
     * @param location 風向を確認したい位置情報
     * @return 風向
     */
    public WindDirection getWindDirection(NTGeoLocation location) {
        NTNvCamera ntNvCamera = ((NavMapRenderer) mMapGLContext.environment).camera;
        int scale = ntNvCamera.getMeshScale();
        int gridNumber;
        synchronized (mWindblowLayer) {
            // The direction comes from the arrow renderer's grid at the current mesh scale.
            gridNumber = mWindblowLayer.arrowRenderer.getGridDirectionNumber(location, scale, false);
        }

        // The first direction whose gridNumber matches is returned; with no match the result is
        // UNKNOWN.
        for (WindDirection direction : WindDirection.values()) {
            if (direction.gridNumber == gridNumber) {
                return direction;
            }
        }
        return WindDirection.UNKNOWN;
    }

}
