package com.sysazo.components.map3.render.ndk.gl.road;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import render.gl.RenderContext;

/**
 * 道路レンダラクラスNDK版のラッパークラス。地図メッシュの道路を、パレットの装飾で描画します。
 */
public class NTNvRoadRenderer {

    static {
        // Loaded once at class initialisation; NvShared is loaded before NvRenderer.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance;

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkRender(long instance, long context, long camera, long palette);

    private native boolean ndkClearPainter(long instance);

    private native boolean ndkDestroy(long instance);

    public NTNvRoadRenderer(INTNvMeshLoader loader) {
        mInstance = ndkCreate();
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * 道路を描画します。
     *
     * @param context 描画コンテキスト
     * @param camera カメラ
     * @param palette 道路種別ごとの装飾
     * @return 描画結果
     */
    public synchronized boolean draw(RenderContext context, NTNvProjectionCamera camera, INTNvPalette palette) {
        return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), palette.getNative());
    }

    /**
     * 道路の描画に作ったペインタを破棄します。レンダラは引き続き使えます。
     */
    public synchronized void clearPainter() {
        ndkClearPainter(mInstance);
    }

    /**
     * レンダラを破棄します。
     */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }
}
