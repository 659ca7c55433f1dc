package com.sysazo.components.map3.options.access.loader;

import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Set;

import app.color.MapTile;

/**
 * Loader of the satellite tiles: the GL context clears its cache when the map options ask for it.
 * The map tile manager reads the image of each tile and the copyrights of the images from it.
 */
public interface INTMapSatelliteLoader {

    void clearCache();

    /** The satellite image of the tile, or null while the loader does not hold it yet. */
    Bitmap getTileImage(MapTile tile);

    /** The copyrights of the images shown at the zoom around the location. */
    Set<String> getCopyright(int zoom, NTGeoLocation location);
}
