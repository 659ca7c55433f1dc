package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;

/**
 * An image of a palette that holds its symbols in a grid: the bitmap and the size in pixels of one
 * cell (oneWidth by oneHeight), so that a bitmap of 256 by 128 with cells of 32 holds 8 by 4 symbols.
 */
public class NTNvPaletteSymbolImage {

    private final Bitmap mBitmap;
    private final int mOneWidth;
    private final int mOneHeight;

    public NTNvPaletteSymbolImage(Bitmap bitmap, int oneWidth, int oneHeight) {
        mBitmap = bitmap;
        mOneWidth = oneWidth;
        mOneHeight = oneHeight;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getOneWidth() {
        return mOneWidth;
    }

    public int getOneHeight() {
        return mOneHeight;
    }
}
