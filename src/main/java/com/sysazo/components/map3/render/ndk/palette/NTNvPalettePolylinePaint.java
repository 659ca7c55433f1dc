package com.sysazo.components.map3.render.ndk.palette;

/**
 * How the palette strokes a line of one code: an inner stroke, and an outer one under it that
 * borders it; a code may have either, both or neither. Widths are in pixels.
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

    public boolean hasOutPaint() {
        return mHasOutPaint;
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
