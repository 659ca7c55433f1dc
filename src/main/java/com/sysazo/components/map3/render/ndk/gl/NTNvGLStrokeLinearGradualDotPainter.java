/*
 * Wraps a native dotted stroke painter whose colors are looked up by integer data values.
 * setColorMap sends one data-to-color entry at a time. Two more colors are set for data below the
 * minimum and above the maximum.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import java.util.Map;

import render.gl.RenderContext;

public class NTNvGLStrokeLinearGradualDotPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;

    public NTNvGLStrokeLinearGradualDotPainter(float strokeWidth) {
        mInstance = ndkCreate(strokeWidth);
    }

    @Override
    public void preRender(RenderContext renderContext) {}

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

    /**
     * Each entry is sent in the map's iteration order with its alpha dropped, e.g. 0x80FF8000
     * sends 255, 128, 0. An empty map sends nothing, and a null key or value fails on unboxing.
     */
    public void setColorMap(Map<Integer, Integer> colorMap) {
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            int color = entry.getValue();
            setColor(entry.getKey(), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    public void setLessThanMinDataColor(int color) {
        // Unlike the map entries, this color is passed packed, alpha included.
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

    private native boolean ndkSetColor(long instance, int data, int r, int g, int b);

    private native boolean ndkSetLessThanMinDataColor(long instance, int color);

    private native boolean ndkSetMoreThanMaxDataColor(long instance, int color);

}
