package com.sysazo.components.map3.render.manager.preloadmap;

import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

/**
 * Keeps the map loader's preloaded data in step with the map's modes. The map view switches the
 * local mode and the worldwide map here beside NTMapTileManager; data preloaded under the other
 * mode no longer matches, so a change drops the loader's cache.
 */
public class NTPreloadMapManager extends NTAbstractGLManager {

    private final INTMapLoader mMapLoader;

    private boolean mIsLocalMode;

    private boolean mIsEnableWorldwideMap;

    public NTPreloadMapManager(NTMapGLContext context, INTMapLoader mapLoader) {
        super(context);
        mMapLoader = mapLoader;
    }

    @Override
    public void init() {
    }

    public synchronized void setLocalMode(boolean isLocal) {
        if (mIsLocalMode == isLocal) {
            return;
        }
        mIsLocalMode = isLocal;
        mMapLoader.clearCache();
        invalidate();
    }

    public synchronized void setEnableWorldwideMap(boolean enable) {
        if (mIsEnableWorldwideMap == enable) {
            return;
        }
        mIsEnableWorldwideMap = enable;
        mMapLoader.clearCache();
        invalidate();
    }
}
