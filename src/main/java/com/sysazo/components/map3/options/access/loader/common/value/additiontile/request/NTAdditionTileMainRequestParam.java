/*
 * Key of a request for the image of one tile of one kind of addition tile. Two params with an
 * equal kind and an equal tile are equal and hash alike, so a loader's request helper keeps them
 * as one entry in its queue, its requesting list and its cache.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;

import app.color.MapTile;

/**
 * Asks for the image of one tile of one kind of addition tile.
 */
public class NTAdditionTileMainRequestParam extends NTBaseRequestParams {

    private final NTAdditionTileKey mKey;

    private final MapTile mTile;

    public NTAdditionTileMainRequestParam(NTAdditionTileKey key, MapTile tile) {
        mKey = key;
        mTile = tile;
    }

    public NTAdditionTileKey getKey() {
        return mKey;
    }

    public MapTile getTile() {
        return mTile;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTAdditionTileMainRequestParam)) {
            return false;
        }
        NTAdditionTileMainRequestParam other = (NTAdditionTileMainRequestParam) object;
        // Both fields go through Objects.equals, so a null kind or tile matches only another null,
        // and the tile is compared by MapTile's own equals.
        return java.util.Objects.equals(mKey, other.mKey) && java.util.Objects.equals(mTile, other.mTile);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mKey, mTile);
    }
}
