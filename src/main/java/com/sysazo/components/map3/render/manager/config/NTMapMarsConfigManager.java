/*
 * Keeps the map's Mars configuration up to date by reading it from a loader during camera updates.
 * Each updateCamera checks whether the data is missing or older than one day. If so, it reads the
 * loader's cache: a hit stores the data with the time it was taken, and a miss queues a request,
 * so the check runs again on later updates. onDestroy resets both fields to the never-loaded
 * state.
 */
package com.sysazo.components.map3.render.manager.config;

import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.common.value.config.parse.NTMapMarsConfigParseData;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.Environment;

import render.gl.RenderContext;

public class NTMapMarsConfigManager extends NTAbstractGLManager {

    /**
     * マスタ情報最終更新日時デフォルト値
     */
    private final long DEFAULT_LAST_UPDATE_TIME = -1;

    /**
     * マスタ情報有効時間
     */
    private final long CONFIG_VALID_TIME = 24 * 60 * 60 * 1000;

    /**
     * マスタ情報ローダー
     */
    private final INTMapMarsConfigLoader mMarsConfigLoader;

    /**
     * マスタ情報最終更新日時
     */
    private long mLastUpdateTime;

    /**
     * マスタ情報
     */
    private NTMapMarsConfigParseData mConfigParseData;

    /**
     * コンストラクタ
     * @param context GLコンテキスト
     */
    public NTMapMarsConfigManager(NTMapGLContext context, INTMapMarsConfigLoader configLoader) {
        super(context);
        mMarsConfigLoader = configLoader;

        // Starting at the sentinel makes the first expiry check report expired.
        mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
    }

    @Override
    public void init() {

    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onDestroy() {
        //キャッシュをクリア
        clearCache();

        super.onDestroy();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    /**
     * キャッシュをクリア
     */
    private void clearCache() {
        mConfigParseData = null;
        mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
    }

    // ================================================================================
    // ------------------------------ Data requesting. ------------------------------
    // ================================================================================

    /**
     * Mars設定情報を更新
     */
    private void fetchMarsConfig() {
        final NTMapMarsConfigMainRequestParam param = new NTMapMarsConfigMainRequestParam();
        final NTMapMarsConfigMainRequestResult cacheResult = mMarsConfigLoader.getMainCacheData(param);
        // On a cache hit the data and a fresh timestamp are stored together, which restarts the
        // one-day validity.
        if (cacheResult != null) {
            mConfigParseData = cacheResult.getMainInfo().getMarsConfigParseData();
            mLastUpdateTime = System.currentTimeMillis();
        } else {
            // On a miss the old data, if any, and its timestamp are kept, so the data stays
            // expired and each later updateCamera looks in the cache and queues again until a
            // result is cached.
            mMarsConfigLoader.addMainRequestQueue(param);
        }
    }

    // ================================================================================
    // ------------------------------ Updating. ------------------------------
    // ================================================================================

    @Override
    public synchronized void updateCamera(RenderContext glContext, Environment environment) {
        // A null config short-circuits the expiry check; otherwise isConfigExpired may reset
        // mLastUpdateTime as a side effect.
        if (mConfigParseData == null || isConfigExpired()) {
            fetchMarsConfig();
        }
    }

    /**
     * Mars設定情報が有効期限切れかどうかチェック
     * @return 有効期限切れの場合は、trueを返す
     */
    private boolean isConfigExpired() {
        if (mLastUpdateTime == DEFAULT_LAST_UPDATE_TIME) {
            return true;
        }

        final long currentTime = System.currentTimeMillis();
        // A clock set back before the last update would give a negative age that never reaches the
        // limit, so that case counts as expired.
        if (mLastUpdateTime > currentTime) {
            //端末時刻が変更されている場合はキャッシュをクリアする
            mLastUpdateTime = DEFAULT_LAST_UPDATE_TIME;
            return true;
        }

        // CONFIG_VALID_TIME is 24 × 60 × 60 × 1000 = 86,400,000 ms; for example, an update at
        // 1,000 expires once the clock reads 86,401,000.
        return (currentTime - mLastUpdateTime) >= CONFIG_VALID_TIME;
    }
}
