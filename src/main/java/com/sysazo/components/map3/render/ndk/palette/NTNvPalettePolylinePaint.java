package com.sysazo.components.map3.render.ndk.palette;

/**
 * The paint of a line kind in a palette: an inner paint (colour and width) and an outer paint (its
 * width, the outline drawn around the inner line); each may be missing.
 */
public class NTNvPalettePolylinePaint {

    private final boolean mHasInPaint;
    private final int mInColor;
    private final int mInWidth;
    private final boolean mHasOutPaint;
    private final int mOutWidth;

    public NTNvPalettePolylinePaint(boolean hasInPaint, int inColor, int inWidth, boolean hasOutPaint, int outWidth) {
        mHasInPaint = hasInPaint;
        mInColor = inColor;
        mInWidth = inWidth;
        mHasOutPaint = hasOutPaint;
        mOutWidth = outWidth;
    }

    public boolean hasInPaint() {
        return mHasInPaint;
    }

    public int getInColor() {
        return mInColor;
    }

    public int getInWidth() {
        return mInWidth;
    }

    public boolean hasOutPaint() {
        return mHasOutPaint;
    }

    public int getOutWidth() {
        return mOutWidth;
    }
}
