/*
 * Wraps a native grid weather renderer through the handle from ndkCreate, and forwards loader,
 * density, color and render calls to it. A flag records whether a real mesh loader has been
 * attached, and onDraw skips the native render until one has. Clearing the data swaps in a private
 * empty loader and then drops the draw cache, so the native side still has a loader but no longer
 * holds the previous data.
 */
package com.sysazo.components.map3.render.ndk.gl.gridweather;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * グリッド気象レンダラクラスNDK版のラッパークラス。
 */
public class NTNvGridWeatherRenderer extends NTNvGridRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDensity(long instance, float density);

    private native boolean ndkSetColor(long instance, int kind, int alpha, int step, int offset, int flag);

    private native boolean ndkClear(long instance);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long context, long camera, boolean depth);

    /**
     * Handle to the native renderer, set once by the constructor and reset to 0 by destroy.
     */
    private long mInstance;

    private NTNvHeapMeshLoader mEmptyLoader;

    /**
     * True once a non-null loader has been set, until clearDataCache runs; onDraw reads it to
     * decide whether to render at all.
     */
    private boolean mHasData;

    /**
     * コンストラクタ
     */
    public NTNvGridWeatherRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * {@link INTNvMeshLoader}を設定する。
     *
     * @param loader 設定するMeshLoaderクラス
     */
    public void setMeshLoader(INTNvMeshLoader loader) {
        // A null loader is ignored, leaving both the current native loader and mHasData unchanged.
        if (loader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * 描画する密度を設定する。
     *
     * @param resolution 設定する密度
     */
    public void setDensity(float resolution) {
        ndkSetDensity(mInstance, resolution);
    }

    /**
     * 色を設定する。設定前に描画キャッシュをクリアする。
     */
    public void setColor(int kind, int alpha, int start, int change, int flag) {
        // The draw cache is cleared before the new color settings are handed over, so drawing data
        // cached under the old colors is not reused.
        clearDrawCache();
        ndkSetColor(mInstance, kind, alpha, start, change, flag);
    }

    /**
     * キャッシュのデータをクリアする。<br>
     * 空のローダーを設定した上で描画キャッシュもクリアする。
     */
    public void clearDataCache() {
        mHasData = false;
        // Pointing the native side at the empty loader, rather than leaving the old one attached,
        // means later renders find no data; the draw cache is cleared after the swap.
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * キャッシュの描画データをクリアする。
     */
    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    /**
     * インスタンスを破棄する。
     */
    @Override
    public synchronized void destroy() {
        // The base class is torn down first and then the native renderer; the empty loader is
        // destroyed last, after the native renderer that was given it.
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    /**
     * ネイティブ側で描画する。データが設定されていない場合は描画しない。
     *
     * @param context 描画コンテキスト
     * @param camera  NTNvProjectionCameraのインスタンス
     * @param depth   ネイティブ側へ渡すフラグ
     * @return 描画した場合true
     */
    @Override
    public boolean onDraw(RenderContext context, NTNvProjectionCamera camera, boolean depth) {
        if (!mHasData) {
            return false;
        }
        return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), depth);
    }
}
