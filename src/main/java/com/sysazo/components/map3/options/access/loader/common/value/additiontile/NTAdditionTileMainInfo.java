package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

import android.graphics.Bitmap;

/**
 * The image of one addition tile; null when the tile has none.
 */
public class NTAdditionTileMainInfo {

    private final Bitmap mTileImage;

    public NTAdditionTileMainInfo(Bitmap tileImage) {
        mTileImage = tileImage;
    }

    public Bitmap getTileImage() {
        return mTileImage;
    }
}
