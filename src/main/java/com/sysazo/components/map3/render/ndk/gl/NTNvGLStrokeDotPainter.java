/*
 * Wraps a native dot-style stroke painter created from a width and a color; it uses no texture, so
 * preRender and onUnload do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import render.gl.RenderContext;

public class NTNvGLStrokeDotPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Constructor.
     *
     * @param width 幅 [m]
     * @param color カラー
     */
    public NTNvGLStrokeDotPainter(float width, int color) {
        // The packed ARGB color is split into 0–255 channels, e.g. 0xFF00FF00 gives r 0, g 255, b
        // 0, a 255.
        mInstance = ndkCreate(width, Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color));
    }

    public void preRender(RenderContext renderContext) {
    }

    @Override
    public void destroy(RenderContext renderContext) {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    @Override
    public void onUnload() {

    }

    @Override
    public long getNative() {
        return mInstance;
    }

    private native long ndkCreate(float width, int r, int g, int b, int a);

    private native boolean ndkDestroy(long instance);
}
