/*
 * Wraps a native line stroke painter built from a color and a width; its preRender and onUnload
 * hooks do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import render.gl.RenderContext;

public class NTNvGLStrokeLinePainter implements INTNvGLStrokePainter {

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
    public NTNvGLStrokeLinePainter(int color, float width) {
        // The color goes to native code as one packed int, not split into channels, and the
        // argument order is color then width.
        mInstance = ndkCreate(color, width);
    }

    public void preRender(RenderContext renderContext) {
    }

    @Override
    public void destroy(RenderContext renderContext) {
        ndkDestroy(mInstance);
    }

    @Override
    public void onUnload() {

    }

    @Override
    public long getNative() {
        return mInstance;
    }

    private native long ndkCreate(int color, float width);

    private native boolean ndkDestroy(long instance);
}
