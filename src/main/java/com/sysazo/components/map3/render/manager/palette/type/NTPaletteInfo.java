package com.sysazo.components.map3.render.manager.palette.type;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteSymbolImage;

import app.overlay3.BitmapTile;
import render.gl.RenderContext;

/**
 * A palette in use for a region, whether it may be outdated, and the icon and mark textures made
 * from its symbol images once a render context is at hand.
 */
public class NTPaletteInfo {

    private final INTNvPalette mPalette;
    private final boolean mIsPossiblyOutdated;
    private BitmapTile mIcon;
    private BitmapTile mMark;
    private boolean mIsTextureCreated;

    public NTPaletteInfo(INTNvPalette palette, boolean isPossiblyOutdated) {
        mPalette = palette;
        mIsPossiblyOutdated = isPossiblyOutdated;
    }

    public INTNvPalette getPalette() {
        return mPalette;
    }

    public boolean getIsPossiblyOutdated() {
        return mIsPossiblyOutdated;
    }

    public synchronized BitmapTile getIcon() {
        return mIcon;
    }

    public synchronized BitmapTile getMark() {
        return mMark;
    }

    /**
     * Makes the textures the first time after the palette came or the textures were cleared; true
     * when it made them (and the layers must take the new ones).
     */
    public synchronized boolean createTextureIfNeeded(RenderContext context) {
        if (mIsTextureCreated || mPalette == null) {
            return false;
        }
        mIcon = createTexture(context, mPalette.getSymbolImage());
        mMark = createTexture(context, mPalette.getMarkImage());
        mIsTextureCreated = true;
        return true;
    }

    /** The GL context that held the textures is gone: they are made again on the next frame. */
    public synchronized void clearTexture() {
        mIcon = null;
        mMark = null;
        mIsTextureCreated = false;
    }

    public synchronized void destroy() {
        if (mPalette != null) {
            mPalette.destroy();
        }
    }

    /** The image's grid becomes the tile's cells, e.g. 256 by 128 pixels with cells of 32 give 8 by 4. */
    private static BitmapTile createTexture(RenderContext context, NTNvPaletteSymbolImage image) {
        if (image == null || image.getOneWidth() <= 0 || image.getOneHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = image.getBitmap();
        return new BitmapTile(context, bitmap, (int) (bitmap.getWidth() / image.getOneWidth()),
                (int) (bitmap.getHeight() / image.getOneHeight()), bitmap.getWidth(), bitmap.getHeight());
    }
}
