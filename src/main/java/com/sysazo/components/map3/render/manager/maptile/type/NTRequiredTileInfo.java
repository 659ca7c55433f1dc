package com.sysazo.components.map3.render.manager.maptile.type;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.color.MapTile;

/**
 * The tiles one frame of the map tile manager needs: those to draw (the view tiles and the coarser
 * tiles that fill in for them) and, of those, the ones without a usable texture, to be requested.
 * Both keep the order the tiles were added in, without repeats.
 */
public class NTRequiredTileInfo {

    private final Set<MapTile> mDrawMaxTileList = new LinkedHashSet<>();

    private final Set<MapTile> mRequiredTileList = new LinkedHashSet<>();

    public void addDrawTile(MapTile tile) {
        mDrawMaxTileList.add(tile);
    }

    public void addRequiredTile(MapTile tile) {
        mRequiredTileList.add(tile);
    }

    public void addRequiredTileList(Collection<MapTile> tiles) {
        mRequiredTileList.addAll(tiles);
    }

    public Set<MapTile> getDrawMaxTileList() {
        return mDrawMaxTileList;
    }

    public Set<MapTile> getRequiredTileList() {
        return mRequiredTileList;
    }
}
