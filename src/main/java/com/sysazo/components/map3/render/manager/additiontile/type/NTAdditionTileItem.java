/*
 * Holds the draw data for one tile: its texture, taken from a shared pool, and an optional
 * geographic bounding box. `dispose` returns the texture to that pool, locking on the pool object.
 */
package com.sysazo.components.map3.render.manager.additiontile.type;

import com.sysazo.components.common.location.NTGeoRect;

import app.color.MapTile;

import app.overlay3.SpritePool;
import app.overlay3.TextureSprite;

public class NTAdditionTileItem {

    private final SpritePool mTexturePool;

    private MapTile mTile;

    private TextureSprite mTexture;

    private NTGeoRect mBBox;

    public NTAdditionTileItem(SpritePool texturePool, MapTile tile) {
        mTexturePool = texturePool;
        mTile = tile;
    }

    /**
     * Adds the texture back to the pool without clearing `mTexture`; a null texture adds nothing.
     */
    public void dispose() {
        TextureSprite spriteCopy = mTexture;
        synchronized (mTexturePool) {
            if (spriteCopy != null) {
                mTexturePool.pool.add(spriteCopy);
            }
        }
    }

    public NTGeoRect getBoundingBox() {
        return mBBox;
    }

    public TextureSprite getTexture() {
        return mTexture;
    }

    public MapTile getTile() {
        return mTile;
    }

    public void setBoundingBox(NTGeoRect bbox) {
        mBBox = bbox;
    }

    public void setTexture(TextureSprite sprite) {
        mTexture = sprite;
    }
}
