/*
 * Wraps a single MapTile as a request parameter whose equality and hash code come entirely from
 * that tile, so two parameters built from equal tiles act as the same key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import app.color.MapTile;

public class NTMapSatelliteMainRequestParam extends NTBaseRequestParams {

    private final MapTile mTile;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof NTMapSatelliteMainRequestParam) {
            return equals((NTMapSatelliteMainRequestParam) object);
        } else {
            return false;
        }
    }

    /**
     * Delegates to the tile's own equals, because the public equals has already ruled out null and
     * other types.
     */
    private boolean equals(NTMapSatelliteMainRequestParam other) {
        return mTile.equals(other.getTile());
    }

    @Override
    public int hashCode() {
        return mTile.hashCode();
    }

    public NTMapSatelliteMainRequestParam(MapTile tile) {
        mTile = tile;
    }

    public MapTile getTile() {
        return mTile;
    }
}
