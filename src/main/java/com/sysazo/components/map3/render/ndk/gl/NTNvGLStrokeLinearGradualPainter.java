/*
 * Wraps a native stroke painter that colors a line from integer data values and carries an arrow
 * flag. Colors are sent per data value through setColorMap. Separate packed colors cover data
 * below the minimum and above the maximum. Nothing is texture-backed, so preRender and onUnload do
 * nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import java.util.Map;

import render.gl.RenderContext;

public class NTNvGLStrokeLinearGradualPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    public NTNvGLStrokeLinearGradualPainter(float width) {
        mInstance = ndkCreate(width);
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
        // The flag lives only in the native object; getArrow reads it back from there.
        ndkSetArrow(mInstance, isArrow);
    }

    public boolean getArrow() {
        return ndkGetArrow(mInstance);
    }

    public void setColorMap(Map<Integer, Integer> colorMap) {
        // Entries go in iteration order as RGB only, e.g. 0x40008080 sends 0, 128, 128 and loses
        // the alpha. A null key or value fails on unboxing.
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            int color = entry.getValue();
            setColor(entry.getKey(), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    public void setLessThanMinDataColor(int color) {
        ndkSetLessThanMinDataColor(mInstance, color);
    }

    public void setMoreThanMaxDataColor(int color) {
        ndkSetMoreThanMaxDataColor(mInstance, color);
    }

    private void setColor(int data, int r, int g, int b) {
        ndkSetColor(mInstance, data, r, g, b);
    }

    private native long ndkCreate(float strokeWidth);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkGetArrow(long instance);

    private native boolean ndkSetColor(long instance, int data, int r, int g, int b);

    private native boolean ndkSetLessThanMinDataColor(long instance, int color);

    private native boolean ndkSetMoreThanMaxDataColor(long instance, int color);


}
