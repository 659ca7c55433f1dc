package com.sysazo.components.map3.render.manager.maptile.type;

import android.graphics.Bitmap;

import app.color.MapTile;

/**
 * A loaded map tile image waiting for its texture: the tile, its bitmap and the id of the request
 * it was loaded for (the manager drops data of an older request).
 */
public class NTMapTileLoadData {

    private final long mRequestId;

    private final MapTile mTile;

    private final Bitmap mBitmap;

    public NTMapTileLoadData(long requestId, MapTile tile, Bitmap bitmap) {
        mRequestId = requestId;
        mTile = tile;
        mBitmap = bitmap;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public MapTile getTile() {
        return mTile;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
