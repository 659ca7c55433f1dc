package com.sysazo.components.map3.render.manager.maptile.tool;

import app.color.MapTile;

import geo.LruCache;

/**
 * An LRU cache of the items drawn for map tiles, keyed by tile.
 */
public class NTMapTileLruCache<V> extends LruCache<MapTile, V> {

    public NTMapTileLruCache(int capacity) {
        super(capacity);
    }
}
