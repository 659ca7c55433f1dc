package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;

/**
 * An image of a palette that holds its symbols in a grid: the bitmap and the size in pixels of one
 * cell (oneWidth by oneHeight), so that a bitmap of 256 by 128 with cells of 32 holds 8 by 4 symbols.
 */
public class NTNvPaletteSymbolImage {

    private final Bitmap mBitmap;
    private final float mOneWidth;
    private final float mOneHeight;

    public NTNvPaletteSymbolImage(Bitmap bitmap, float oneWidth, float oneHeight) {
        mBitmap = bitmap;
        mOneWidth = oneWidth;
        mOneHeight = oneHeight;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public float getOneWidth() {
        return mOneWidth;
    }

    public float getOneHeight() {
        return mOneHeight;
    }
}
