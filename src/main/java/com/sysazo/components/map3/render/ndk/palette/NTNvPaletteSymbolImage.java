package com.sysazo.components.map3.render.ndk.palette;

/**
 * The palette's symbol sheet, as the annotations read it: the size of one icon cell.
 */
public class NTNvPaletteSymbolImage {

    private final float mOneWidth;
    private final float mOneHeight;

    public NTNvPaletteSymbolImage(float oneWidth, float oneHeight) {
        mOneWidth = oneWidth;
        mOneHeight = oneHeight;
    }

    public float getOneWidth() {
        return mOneWidth;
    }

    public float getOneHeight() {
        return mOneHeight;
    }
}
