package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import render.gl.RenderContext;

/**
 * フォグをコントールするクラス
 */
public class NTNvGLFog {

    /**
     * フォグのオン.
     *
     * @param render レンダラ
     * @param projectionCamera 投影情報
     */
    public static void Enable(RenderContext render, NTNvProjectionCamera projectionCamera) {
        // Both the render context and the camera are dereferenced before the native call, so a
        // null for either throws NullPointerException here.
        ndkEnable(render.getNative().getInstance(), projectionCamera.getNative());
    }

    /**
     * フォグのオフ.
     *
     * @param render レンダラ
     */
    public static void Disable(RenderContext render) {
        ndkDisable(render.getNative().getInstance());
    }

    /**
     * フォグの色を設定
     *
     * @param render レンダラ
     * @param r 赤
     * @param g 緑
     * @param b 青
     */
    public static void SetColor(RenderContext render, float r, float g, float b) {
        ndkSetColor(render.getNative().getInstance(), r, g, b);
    }

    /**
     * フォグの更新.
     *
     * @param render レンダラ
     * @param projectionCamera 投影情報
     */
    public static void Update(RenderContext render, NTNvProjectionCamera projectionCamera) {
        ndkUpdate(render.getNative().getInstance(), projectionCamera.getNative());
    }


    /**
     * Every wrapper above ignores these native results, so callers never see a failure.
     */
    private static native boolean ndkEnable(long instance, long projection);

    private static native boolean ndkDisable(long instance);

    private static native boolean ndkSetColor(long instance, float r, float g, float b);

    private static native boolean ndkUpdate(long instance, long projection);
}
