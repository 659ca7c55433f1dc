/*
 * Wraps a native pollen renderer that draws grid data from a heap mesh loader. Setting a non-null
 * loader marks data as present, and onDraw renders only while it is present. clearDataCache swaps
 * in a private empty loader and drops the draw cache. The renderer can also turn a 3D mode on or
 * off, and it forwards density and the base datum to native code.
 */
package com.sysazo.components.map3.render.ndk.gl.pollen;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * 花粉レンダラクラスNDK版のラッパークラス。
 */
public class NTNvPollenRenderer extends NTNvGridRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDensity(long instance, float resolution);

    private native boolean ndkSwitch3D(long instance, boolean on);

    private native boolean ndkIs3D(long instance);

    private native boolean ndkClear(long instance);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long context, long camera, boolean depth);

    private long mInstance;

    private NTNvHeapMeshLoader mLoader;

    private NTNvHeapMeshLoader mEmptyLoader;

    /**
     * True from a setMeshLoader call with a non-null loader until the next clearDataCache; while
     * it is false, onDraw returns false without touching native code.
     */
    private boolean mHasData;

    /**
     * コンストラクタ。
     */
    public NTNvPollenRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    /**
     * NTNvHeapMeshLoaderを設定する。
     *
     * @param loader 設定するNTNvHeapMeshLoader
     */
    public void setMeshLoader(NTNvHeapMeshLoader loader) {
        if (loader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * 基準測地系を設定する。
     *
     * @param datum 設定する測地系
     */
    public void setBaseDatum(NTDatum datum) {
        // NTNvDatumUtil converts the datum into the type value that the native side takes, and
        // that value is then forwarded.
        ndkSetBaseDatum(mInstance, NTNvDatumUtil.getNvDatumType(datum));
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
     * 3Dになるかどうかの切り替えを行う。
     *
     * @param on 3Dモードにするか否か
     */
    public void switch3D(boolean on) {
        // The native state is read first, so asking for the current mode does nothing; for
        // example, calling switch3D(true) while already in 3D leaves the draw cache intact.
        if (on != is3D()) {
            // The draw cache is cleared before the mode changes, so data cached for the old mode
            // is not drawn in the new one.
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
        // The empty loader replaces the real one, so the native renderer stops drawing the old
        // data; the draw cache is cleared after the swap.
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * インスタンスを破棄する。
     */
    @Override
    synchronized public void destroy() {
        // Teardown runs in order: the base class first, then the native renderer, then the empty
        // loader it was given.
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
