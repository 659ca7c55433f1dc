/*
 * Draws road-freezing data as a grid layer through a native renderer whose handle lives in
 * mInstance. onDraw draws only once setMeshLoader has supplied a non-null loader. clearDataCache
 * swaps in a one-entry empty heap loader, resets the flag and clears the draw cache. A colour edit
 * clears the draw cache before the new colour is sent, and density goes straight to native code.
 * destroy releases the parent, the native renderer and the empty loader, in that order.
 */
package com.sysazo.components.map3.render.ndk.gl.gridfrozenroad;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * 路面凍結情報をグリッドで描画するレンダラです.
 */
public class NTNvGridFrozenRoadRenderer extends NTNvGridRenderer {

    /**
     * Capacity of the placeholder loader only, which never receives real data.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private long mInstance;
    /**
     * False until setMeshLoader gets a non-null loader, and false again after clearDataCache; it
     * gates onDraw.
     */
    private boolean mHasData;

    private NTNvHeapMeshLoader mEmptyLoader;

    private native long ndkCreate();
    private native boolean ndkDestroy(long instance);
    private native boolean ndkClear(long instance);
    private native boolean ndkSetLoader(long instance, long loader);
    private native boolean ndkSetColor(long instance, int index, int red, int green, int blue, int alpha);
    private native boolean ndkSetDensity(long instance, float density);
    private native boolean ndkRender(long instance, long context, long camera, boolean isDrawnBelowLabel);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * インスタンスを生成します.
     */
    public NTNvGridFrozenRoadRenderer() {
        mInstance = ndkCreate();
        mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
        mHasData = false;
    }

    @Override
    public boolean onDraw(RenderContext context, NTNvProjectionCamera camera, boolean isDrawnBelowLabel) {
        // Without a loader, false is returned and native code is not called.
        if (!mHasData) {
            return false;
        }

        // The caller's boolean is forwarded unchanged as the last native argument.
        return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), isDrawnBelowLabel);
    }

    /**
     * 保持している情報を破棄します。
     */
    public void clearDataCache() {
        mHasData = false;
        // The placeholder replaces the real loader, so native code no longer reads from the
        // previous one.
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        clearDrawCache();
    }

    /**
     * 保持している描画情報を破棄します。
     */
    public void clearDrawCache() {
        ndkClear(mInstance);
    }

    /**
     * 指定したインデックスに対する描画色を変更します.
     *
     * @param index 色のインデックス
     * @param red   変更後の赤要素
     * @param green 変更後の緑要素
     * @param blue  変更後の青要素
     * @param alpha 変更後の透明度
     */
    public void setColor(int index, int red, int green, int blue, int alpha) {
        // The cache is cleared first, so output drawn in the old colour is not reused.
        clearDrawCache();
        ndkSetColor(mInstance, index, red, green, blue, alpha);
    }

    /**
     * 出力される描画要素の密度を設定します.
     *
     * @param density 描画要素の密度
     */
    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    /**
     * ロードを行うメッシュローダを設定します.
     *
     * @param loader ローダ
     */
    public void setMeshLoader(INTNvMeshLoader loader) {
        if (loader == null) {
            return;
        }
        // The flag is set before the loader is installed; a null loader returns earlier and
        // changes neither.
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    @Override
    public synchronized void destroy() {
        // The parent is destroyed first, then the native renderer; the placeholder loader is
        // released last.
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

}
