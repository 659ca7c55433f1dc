package com.sysazo.components.map3.render.ndk.palette;

/**
 * The paint that a palette gives a polyline of one attribute: an inner line with its colour and
 * width, and an optional outer line (the outline) whose width the road takes when there is one.
 * A width of 0 or less means that line is not painted.
 */
public class NTNvPalettePolylinePaint {

    private final int mInColor;
    private final int mInWidth;
    private final int mOutWidth;

    public NTNvPalettePolylinePaint(int inColor, int inWidth, int outWidth) {
        mInColor = inColor;
        mInWidth = inWidth;
        mOutWidth = outWidth;
    }

    public boolean hasInPaint() {
        return mInWidth > 0;
    }

    public boolean hasOutPaint() {
        return mOutWidth > 0;
    }

    public int getInColor() {
        return mInColor;
    }

    public int getInWidth() {
        return mInWidth;
    }

    public int getOutWidth() {
        return mOutWidth;
    }
}
