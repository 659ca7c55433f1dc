package com.sysazo.components.map3.render.manager.maptile.tool;

import app.color.MapTile;
import app.overlay3.SpritePool;
import app.overlay3.TextureSprite;

/**
 * One map tile's texture in the map tile manager's cache. A refreshed item stays on screen until
 * its replacement comes; a disposed one gives its texture back to the pool it came from.
 */
public class NTMapTileItem {

    private final SpritePool mPool;

    private final MapTile mTile;

    private TextureSprite mTexture;

    private boolean mIsRefresh;

    public NTMapTileItem(SpritePool pool, MapTile tile) {
        mPool = pool;
        mTile = tile;
    }

    public MapTile getTile() {
        return mTile;
    }

    public TextureSprite getTexture() {
        return mTexture;
    }

    public void setTexture(TextureSprite texture) {
        mTexture = texture;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    public void dispose() {
        if (mTexture == null) {
            return;
        }
        synchronized (mPool) {
            mPool.pool.add(mTexture);
        }
        mTexture = null;
    }
}
