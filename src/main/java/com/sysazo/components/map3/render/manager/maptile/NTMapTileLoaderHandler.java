package com.sysazo.components.map3.render.manager.maptile;

import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.color.MapTile;
import app.traffic.MapDrawPriority;
import app.traffic.BaseMapType;

/**
 * Runs the map tile manager's requests on a worker thread: each tile asked for is made into an
 * image (by the helper, or the satellite loader's image in satellite mode) and handed to the
 * listener with the id of its request; a tile that cannot be made yet is asked for again by the
 * manager on a later frame. The mesh data of the standalone road layer is put into the helper's
 * mesh loader the same way. The setters that change the images say whether anything changed.
 */
public class NTMapTileLoaderHandler {

    /** What the handler tells the map tile manager, and asks it for. */
    public interface NTOnMapTileLoaderHandlerEventListener {

        void onLoadMapTile(NTMapTileLoadData tileData);

        void onUpdate();

        void onUpdateSpec();

        INTNvPalette getPalette(NTMapRegion mapRegion);
    }

    private final NTMapTileLoadHelper mHelper;

    private final INTMapSatelliteLoader mSatelliteLoader;

    private NTOnMapTileLoaderHandlerEventListener mListener;

    /** One worker thread, so the requests run in the order they were posted. */
    private ThreadPoolExecutor mExecutor;

    private boolean mIsLocalMode;

    public NTMapTileLoaderHandler(NTMapTileLoadHelper helper, INTMapSatelliteLoader satelliteLoader) {
        mHelper = helper;
        mSatelliteLoader = satelliteLoader;
    }

    public void setListener(NTOnMapTileLoaderHandlerEventListener listener) {
        mListener = listener;
    }

    public synchronized void init() {
        if (mExecutor == null) {
            mExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }
    }

    private synchronized void post(Runnable job) {
        if (mExecutor != null) {
            mExecutor.execute(job);
        }
    }

    public void postMapTileImage(long requestId, Set<MapTile> tiles, NTMapRequestKey key, BaseMapType mapMode) {
        List<MapTile> requestTiles = new ArrayList<>(tiles);
        post(() -> {
            for (MapTile tile : requestTiles) {
                Bitmap image;
                if (mapMode == BaseMapType.SATELLITE) {
                    image = mSatelliteLoader.getTileImage(tile);
                } else {
                    image = mHelper.createTileImage(tile, key, mListener.getPalette(NTMapRegion.DEFAULT));
                }
                if (image != null) {
                    mListener.onLoadMapTile(new NTMapTileLoadData(requestId, tile, image));
                }
            }
        });
    }

    public void postMapMeshData(Collection<String> meshNames, NTMapRequestKey key) {
        List<String> requestMeshes = new ArrayList<>(meshNames);
        post(() -> {
            if (mHelper.loadMeshData(requestMeshes, key)) {
                mListener.onUpdate();
            }
        });
    }

    /** The mesh loader holds at least the data of as many meshes as tiles are drawn. */
    public void jumpUpVFormatCache(Set<MapTile> drawTiles) {
        mHelper.getMeshLoader().jumpUpCapacity(drawTiles.size());
    }

    /** Whether a request is still running or waiting. */
    public synchronized boolean getIsCreateBusy() {
        return mExecutor != null && (mExecutor.getActiveCount() > 0 || !mExecutor.getQueue().isEmpty());
    }

    public boolean hasSatelliteLoader() {
        return mSatelliteLoader != null;
    }

    public Set<String> createCopyright(int zoom, NTGeoLocation location, BaseMapType mapMode) {
        if (mapMode == BaseMapType.SATELLITE && mSatelliteLoader != null) {
            Set<String> copyright = mSatelliteLoader.getCopyright(zoom, location);
            return copyright == null ? Collections.<String>emptySet() : copyright;
        }
        return mHelper.getCopyright(zoom, location);
    }

    public void setMapDrawPriority(MapDrawPriority mapDrawPriority) {
        mHelper.setMapDrawPriority(mapDrawPriority);
    }

    /**
     * The meshes held were read in the other mode, so a change drops them.
     *
     * @return whether the mode changed
     */
    public synchronized boolean setLocalMode(boolean isLocal) {
        if (mIsLocalMode == isLocal) {
            return false;
        }
        mIsLocalMode = isLocal;
        mHelper.clearCache();
        return true;
    }

    public boolean setMaxScale(int maxScale) {
        return mHelper.setMaxScale(maxScale);
    }

    public int getMaxScale() {
        return mHelper.getMaxScale();
    }

    public boolean clearMaxScale() {
        return mHelper.setMaxScale(NTMapTileLoadHelper.NO_MAX_SCALE);
    }

    public NTNvHeapMeshLoader getMeshLoader() {
        return mHelper.getMeshLoader();
    }

    public void setDrawZeroWidthLine(boolean enable) {
        mHelper.setDrawZeroWidthLine(enable);
    }

    public void setAdjustableDashIntervals(float[] intervals) {
        mHelper.setAdjustableDashIntervals(intervals);
    }

    public void setDensity(float density) {
        mHelper.setDensity(density);
    }

    /** Drops the requests not yet run and the meshes held. */
    public synchronized void clearCache() {
        cancelRequests();
        mHelper.clearCache();
    }

    public synchronized void onPause() {
        cancelRequests();
    }

    public synchronized void onDestroy() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        mHelper.destroy();
    }

    private void cancelRequests() {
        if (mExecutor != null) {
            mExecutor.getQueue().clear();
        }
    }
}
