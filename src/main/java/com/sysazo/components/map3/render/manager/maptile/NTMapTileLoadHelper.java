package com.sysazo.components.map3.render.manager.maptile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvMesh;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.color.DatumSettings;
import app.color.MapTile;
import app.traffic.MapDrawPriority;

/**
 * Makes the map tile images: it puts the data of the meshes that a tile covers, read from the map
 * loader, into its mesh loader (the vector data cache that the road and building layers draw
 * from too) and has the native renderer paint the tile from them with the region's palette. The
 * settings of the strokes and the finest mesh level to paint from are held here. The painter is
 * the native renderer's (its stand-in, stubs/native, paints nothing: no tile image comes).
 */
public class NTMapTileLoadHelper {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /** The mesh loader starts at this capacity; the tile manager raises it to the tiles drawn. */
    private static final int DEFAULT_MESH_CAPACITY = 16;

    /** No finest mesh level is set: each tile is painted from the level that suits its zoom. */
    public static final int NO_MAX_SCALE = -1;

    private final INTMapLoader mMapLoader;

    private final DatumSettings mDatumSettings;

    private final NTNvHeapMeshLoader mMeshLoader = new NTNvHeapMeshLoader(DEFAULT_MESH_CAPACITY);

    private int mMaxScale = NO_MAX_SCALE;

    private float mDensity;

    private boolean mIsDrawZeroWidthLine;

    private float[] mDashIntervals;

    private MapDrawPriority mMapDrawPriority = MapDrawPriority.DEFAULT;

    public NTMapTileLoadHelper(Context context, INTMapLoader mapLoader, DatumSettings datumSettings) {
        mMapLoader = mapLoader;
        mDatumSettings = datumSettings;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public NTNvHeapMeshLoader getMeshLoader() {
        return mMeshLoader;
    }

    /**
     * Puts the data of the meshes that the mesh loader does not hold yet and the map loader does.
     *
     * @return whether any mesh was put
     */
    public boolean loadMeshData(Collection<String> meshNames, NTMapRequestKey key) {
        boolean loaded = false;
        for (String meshName : meshNames) {
            if (mMeshLoader.hasCache(meshName)) {
                continue;
            }
            byte[] data = mMapLoader.getMeshData(meshName, key);
            if (data != null) {
                mMeshLoader.push(meshName, data);
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * The tile's image, or null while a mesh that it covers is not loaded yet or the renderer
     * paints nothing.
     */
    public synchronized Bitmap createTileImage(MapTile tile, NTMapRequestKey key, INTNvPalette palette) {
        if (palette == null) {
            return null;
        }
        Set<String> meshNames = getMeshNames(tile);
        loadMeshData(meshNames, key);
        for (String meshName : meshNames) {
            if (!mMeshLoader.hasCache(meshName)) {
                return null;
            }
        }
        return ndkCreateTileImage(mMeshLoader.getNative(), palette.getNative(), tile.x, tile.y, tile.zoom,
                mDensity, mIsDrawZeroWidthLine, mDashIntervals, mMapDrawPriority.ordinal());
    }

    /** The meshes of the tile's level (at most the finest level set) that the tile covers. */
    private Set<String> getMeshNames(MapTile tile) {
        int scale = NTNvCamera.meshScaleForZoom(tile.zoom);
        if (mMaxScale != NO_MAX_SCALE && scale > mMaxScale) {
            scale = mMaxScale;
        }
        // (0, 1) of the tile is its south-west corner, (1, 0) its north-east one.
        NTGeoLocation southWest = NTNvTile.getLocation(tile, 0.0f, 1.0f, mDatumSettings);
        NTGeoLocation northEast = NTNvTile.getLocation(tile, 1.0f, 0.0f, mDatumSettings);
        String origin = NTNvMesh.getName(southWest, scale);
        Point size = NTNvMesh.getRookPosition(origin, NTNvMesh.getName(northEast, scale));
        Set<String> meshNames = new LinkedHashSet<>();
        for (int y = 0; y <= size.y; y++) {
            for (int x = 0; x <= size.x; x++) {
                meshNames.add(NTNvMesh.getRookName(origin, x, y));
            }
        }
        return meshNames;
    }

    public Set<String> getCopyright(int zoom, NTGeoLocation location) {
        Set<String> copyright = mMapLoader.getCopyright(zoom, location);
        return copyright == null ? Collections.<String>emptySet() : copyright;
    }

    /** @return whether the level changed */
    public synchronized boolean setMaxScale(int maxScale) {
        if (mMaxScale == maxScale) {
            return false;
        }
        mMaxScale = maxScale;
        return true;
    }

    public synchronized int getMaxScale() {
        return mMaxScale;
    }

    public synchronized void setMapDrawPriority(MapDrawPriority mapDrawPriority) {
        mMapDrawPriority = mapDrawPriority;
    }

    public synchronized void setDensity(float density) {
        mDensity = density;
    }

    public synchronized void setDrawZeroWidthLine(boolean enable) {
        mIsDrawZeroWidthLine = enable;
    }

    public synchronized void setAdjustableDashIntervals(float[] intervals) {
        mDashIntervals = intervals;
    }

    public void clearCache() {
        mMeshLoader.clear();
    }

    public void destroy() {
        mMeshLoader.destroy();
    }

    private static native Bitmap ndkCreateTileImage(long meshLoader, long palette, int x, int y, int zoom,
            float density, boolean drawZeroWidthLine, float[] dashIntervals, int drawPriority);
}
