/*
 * Wraps a native stroke painter whose color goes from a start color to an end color, with an arrow
 * flag that is read and written through the native object. Nothing is texture-backed, so preRender
 * and onUnload do nothing. destroy frees the native object and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import render.gl.RenderContext;

public class NTNvGLStrokeGradualPainter implements INTNvGLStrokePainter {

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
    public NTNvGLStrokeGradualPainter(float width, int color) {
        // Passes the one color as both the start and the end color.
        this(width, color, color);
    }

    /**
     * Constructor.
     *
     * @param width 幅 [m]
     * @param startColor 開始色
     * @param endColor 終了色
     */
    public NTNvGLStrokeGradualPainter(float width, int startColor, int endColor) {
        // Both colors are split into 0–255 channels, start first, e.g. 0x80FF0000 sends 255, 0, 0,
        // 128.
        mInstance = ndkCreate(width, Color.red(startColor), Color.green(startColor), Color.blue(startColor), Color.alpha(startColor), Color.red(endColor), Color.green(endColor), Color.blue(endColor), Color.alpha(endColor));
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

    public void setArrow(boolean isArrow) {
        ndkSetArrow(mInstance, isArrow);
    }

    public boolean getArrow() {
        return ndkGetArrow(mInstance);
    }

    private native long ndkCreate(float width,
                                  int startR, int startG, int startB, int startA,
                                  int endR, int endG, int endB, int endA);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkGetArrow(long instance);
}
