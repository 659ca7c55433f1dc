/*
 * Wraps a native route guidance arrow. The constructor creates the native object, each setter
 * forwards its value to it, and render draws it using the render context's and the camera's native
 * handles. destroy frees the native object. Every call passes the stored handle, so calls made
 * after destroy pass 0.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import render.gl.RenderContext;

public class NTNvGLRouteGuideArrow {

    private long mInstance;

    static {
        // Loads the native libraries once, when the class is first initialised, so the native
        // methods below can be bound.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvRendererUtil");
    }

    public NTNvGLRouteGuideArrow() {
        mInstance = ndkCreate();
    }

    /**
     * Clears the handle after freeing, so later calls pass 0 instead of the freed value.
     */
    public void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * The native boolean results here and in every setter are discarded.
     */
    public void render(RenderContext renderContext, NTNvProjectionCamera camera) {
        ndkRender(mInstance, renderContext.getNative().getInstance(), camera.getNative());
    }

    public void setIsSharpArrow(boolean isSharpArrow) {
        ndkSetIsSharpArrow(mInstance, isSharpArrow);
    }

    public void setIsCircleCap(boolean isCircleCap) {
        ndkSetIsCircleCap(mInstance, isCircleCap);
    }

    public void setIsPixelLength(boolean isPixelLength) {
        ndkSetIsPixelLength(mInstance, isPixelLength);
    }

    public void setHeadLength(float headLength) {
        ndkSetHeadLength(mInstance, headLength);
    }

    public void setBodyLength(float bodyLength) {
        ndkSetBodyLength(mInstance, bodyLength);
    }

    public void setInlineStyle(int inlineColor, float inlineWidth) {
        // Splits the packed ARGB color into 0–255 channels, e.g. 0x80FF0000 gives r 255, g 0, b 0,
        // a 128; the outline style below does the same.
        ndkSetInlineStyle(mInstance, Color.red(inlineColor), Color.green(inlineColor), Color.blue(inlineColor), Color.alpha(inlineColor), inlineWidth);
    }

    public void setOutlineStyle(int outlineColor, float outlineWidth) {
        ndkSetOutlineStyle(mInstance, Color.red(outlineColor), Color.green(outlineColor), Color.blue(outlineColor), Color.alpha(outlineColor), outlineWidth);
    }

    /**
     * The three position values are forwarded unchanged; no range is checked on this side.
     */
    public void setRoutePosition(int partPos, int part, int subpart) {
        ndkSetRoutePosition(mInstance, partPos, part, subpart);
    }

    public void setRoute(long road) {
        ndkSetRoute(mInstance, road);
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long render, long projection);

    private native boolean ndkSetIsSharpArrow(long instance, boolean isSharpArrow);

    private native boolean ndkSetIsCircleCap(long instance, boolean isCircleCap);

    private native boolean ndkSetIsPixelLength(long instance, boolean isPixelLength);

    private native boolean ndkSetHeadLength(long instance, float headLength);

    private native boolean ndkSetBodyLength(long instance, float bodyLength);

    private native boolean ndkSetInlineStyle(long instance, int r, int g, int b, int a, float inlineWidth);

    private native boolean ndkSetOutlineStyle(long instance, int r, int g, int b, int a, float outlineWidth);

    private native boolean ndkSetRoutePosition(long instance, int partPos, int part, int subpart);

    private native boolean ndkSetRoute(long instance, long road);
}
