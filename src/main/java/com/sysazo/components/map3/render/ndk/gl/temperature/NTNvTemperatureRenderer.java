/*
 * Wraps a native renderer for temperature grid data. The constructor creates the native object and
 * an empty placeholder loader. setMeshLoader installs the meshes to draw and marks that data is
 * present, and density, 3D mode and alpha are passed straight to the native side. clearDataCache
 * swaps the placeholder back in and clears the draw cache, so onDraw draws nothing until a loader
 * is set again. destroy frees the base class, the native renderer and the placeholder.
 */
package com.sysazo.components.map3.render.ndk.gl.temperature;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * 気温レンダラクラスNDK版のラッパークラス。
 */
public class NTNvTemperatureRenderer extends NTNvGridRenderer {

    static {
        // Loaded when the class is initialized, so before the first native call made by the
        // constructor.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Capacity of the placeholder loader, which this class never fills and only hands to the
     * native side.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDensity(long instance, float resolution);

    private native boolean ndkSwitch3D(long instance, boolean on);

    private native boolean ndkIs3D(long instance);

    private native boolean ndkSetAlpha(long instance, float alpha);

    private native boolean ndkClear(long instance);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long context, long camera, boolean depth);

    /**
     * Native handle from ndkCreate, passed to every native call and set to 0 by destroy.
     */
    private long mInstance;

    /**
     * Owned here and freed by destroy; loaders passed to setMeshLoader are not freed by this
     * class.
     */
    private NTNvHeapMeshLoader mEmptyLoader;

    /** Set by setMeshLoader and reset by clearDataCache; while false, onDraw draws nothing. */
    private boolean mHasData;

    /**
     * コンストラクタ。
     */
    public NTNvTemperatureRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * NTNvHeapMeshLoaderを設定する。nullは無視する。
     *
     * @param loader 設定するNTNvHeapMeshLoader
     */
    public void setMeshLoader(NTNvHeapMeshLoader loader) {
        // Null returns early, so the earlier loader and flag stay in effect.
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
     * 3Dになるかどうかの切り替えを行う。モードが変わる場合だけ描画キャッシュをクリアして切り替える。
     *
     * @param on 3Dモードにするか否か
     */
    public void switch3D(boolean on) {
        // The current mode is read from the native side; only a change clears the draw cache,
        // before the switch, so data cached for the old mode is not reused.
        if (on != is3D()) {
            clearDrawCache();
            ndkSwitch3D(mInstance, on);
        }
    }

    /**
     * 3Dになっているかどうかを判定する。
     *
     * @return 3Dモードの場合はtrue
     */
    public boolean is3D() {
        return ndkIs3D(mInstance);
    }

    /**
     * 描画の透過率を設定する。
     *
     * @param alpha 透過率
     */
    public void setAlpha(float alpha) {
        ndkSetAlpha(mInstance, alpha);
    }

    /**
     * キャッシュの描画データをクリアする。
     */
    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    /**
     * キャッシュのデータをクリアする。<br>
     * 空のローダーを設定した上で描画キャッシュもクリアする。
     */
    public void clearDataCache() {
        mHasData = false;
        // The caller's loader is replaced on the native side by the empty placeholder; the flag
        // was cleared just before, so onDraw stops at once.
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * インスタンスを破棄する。
     */
    @Override
    synchronized public void destroy() {
        // The native renderer is freed before the placeholder it may hold, and later calls pass
        // the zeroed handle.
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
        // With no loader set, this returns false and skips the native render.
        if (!mHasData) {
            return false;
        }
        return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), depth);
    }
}
