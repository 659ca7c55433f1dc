package com.sysazo.components.map3.render.ndk.gl;

import render.gl.RenderContext;

/**
 * Stroke whose color is passed to native as a packed ARGB int. Each constructor picks solid,
 * dashed or gradient creation.
 */
public class NTNvGLStrokeColorPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Constructor. Creates solid line.
     *
     * @param color 色
     * @param width 幅 [m]
     * @param isRoundCap 線端を丸くするか
     */
    public NTNvGLStrokeColorPainter(int color, float width, boolean isArrow, boolean isRoundCap) {
        mInstance = ndkCreateSolid(color, width, isRoundCap);
        // The arrow flag is sent only when true. Otherwise the native default stays in place.
        if (isArrow) {
            ndkSetArrow(mInstance, isArrow);
        }
    }

    /**
     * Constructor. Creates dashed line.
     *
     * @param color 色
     * @param width 幅 [m]
     * @param dash 区切り間隔 [m]
     */
    public NTNvGLStrokeColorPainter(int color, float width, boolean isArrow, float[] dash) {
        mInstance = ndkCreateDashed(color, width, dash);
        if (isArrow) {
            ndkSetArrow(mInstance, isArrow);
        }
    }

    /**
     * Constructor. Creates dashed line.
     *
     * @param startColor 開始色
     * @param endColor 終了色
     * @param width 幅 [m]
     * @param dash 区切り間隔 [m]
     */
    public NTNvGLStrokeColorPainter(int startColor, int endColor, float width, boolean isArrow, float[] dash) {
        // The dash array is passed to native as given, with spans in meters.
        mInstance = ndkCreateGradual(startColor, endColor, width, dash);
        if (isArrow) {
            ndkSetArrow(mInstance, isArrow);
        }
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

    public void setArrow(boolean isArrow) {
        ndkSetArrow(mInstance, isArrow);
    }

    /**
     * The arrow state is read back from the native object, not cached here.
     */
    public boolean getArrow() {
        return ndkGetArrow(mInstance);
    }

    private native long ndkCreateSolid(int color, float width, boolean isRoundCap);

    private native long ndkCreateDashed(int color, float width, float[] dash);

    private native long ndkCreateGradual(int startColor, int endColor, float width, float[] dash);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkGetArrow(long instance);
}
