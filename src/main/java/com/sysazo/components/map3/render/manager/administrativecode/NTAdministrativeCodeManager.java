/*
 * Tracks administrative codes for the map meshes currently in view, fetched per mesh through a
 * loader. While requests are enabled, each camera update refreshes the metadata, collects codes
 * already cached for the visible meshes, and requests codes for meshes not yet cached, keyed by
 * the camera's tile zoom level. Results are cached by mesh name in an LRU cache. Starting or
 * stopping requests, a new metadata serial, and `onStop` all clear that cache.
 */
package com.sysazo.components.map3.render.manager.administrativecode;

import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.control2.MapController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.map.Environment;
import app.map.NavMapRenderer;

import geo.LruCache;

import render.gl.RenderContext;

public class NTAdministrativeCodeManager extends NTAbstractGLManager {

    /**
     * Starting capacity only; each update resizes the cache from the number of visible meshes.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    private MapController.FeatureListener mOnAdministrativeCodeListener;

    private int mSerial = Integer.MIN_VALUE;

    /**
     * While false, every camera update that sees meshes empties the cache instead of fetching.
     */
    private boolean mRequestEnable = false;

    private INTAdministrativeCodeLoader mAdministrativeCodeLoader;

    private NTAdministrativeCodeMetaRequestResult mMetaResult;

    /**
     * Maps a mesh name to its codes; `LinkedHashSet` keeps the loader's order and drops
     * duplicates.
     */
    private LruCache<String, LinkedHashSet<String>> mCodeCache;

    public NTAdministrativeCodeManager(NTMapGLContext glContext, INTAdministrativeCodeLoader loader) {
        super(glContext);
        mAdministrativeCodeLoader = loader;
        mCodeCache = new LruCache<>(DEFAULT_CACHE_SIZE);
    }

    @Override
    public void init() {
    }

    private void clearCache() {
        mCodeCache.clear();
    }

    /**
     * Each uncached mesh is requested with the same zoom-level key. A cached result is stored
     * under the mesh name from the result's own request parameters; a miss queues a request that a
     * later camera update can pick up from the loader's cache.
     */
    private void fetchMainRequestIfNeeded(List<String> noCacheList, float zoomLevel) {
        for (String mapCode : noCacheList) {

            NTAdministrativeCodeKey key = new NTAdministrativeCodeKey(zoomLevel);
            NTAdministrativeCodeMainRequestParam requestParam = new NTAdministrativeCodeMainRequestParam(mapCode, key);

            NTAdministrativeCodeMainRequestResult mainCacheData = mAdministrativeCodeLoader.getMainCacheData(requestParam);
            if (mainCacheData != null) {
                LinkedHashSet<String> mapCodeList = new LinkedHashSet<>(mainCacheData.getMainInfo().getCodeList());
                mCodeCache.put(mainCacheData.getRequestParam().getMeshName(), mapCodeList);
            } else {
                mAdministrativeCodeLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    /**
     * Skips requesting while the held serial is latest. A cached result with a new serial replaces
     * the metadata and clears all codes; otherwise the request is queued.
     */
    private void fetchMetaRequestIfNeeded() {
        if (mMetaResult != null && mAdministrativeCodeLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }

        NTAdministrativeCodeMetaRequestParam requestParam;
        if (mMetaResult == null) {
            requestParam = new NTAdministrativeCodeMetaRequestParam("");
        } else {
            requestParam = new NTAdministrativeCodeMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
        }

        NTAdministrativeCodeMetaRequestResult metaCacheData = mAdministrativeCodeLoader.getMetaCacheData(requestParam);
        if (metaCacheData != null) {
            if (mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(metaCacheData.getMetaInfo().getSerial())) {
                mMetaResult = metaCacheData;
                clearCache();
                invalidate();
            }
        } else {
            mAdministrativeCodeLoader.addMetaRequestQueue(requestParam);
        }
    }

    /**
     * Clears codes and asks for a redraw so the change of request state takes effect on the next
     * frame.
     */
    private synchronized void refreshCondition() {
        clearCache();
        invalidate();
    }

    public void setAdministrativeCodeListener(MapController.FeatureListener listener) {
    }

    /**
     * Only a change from stopped to started refreshes; repeated calls do nothing.
     */
    public void startAdministrativeCode() {
        if (!mRequestEnable) {
            mRequestEnable = true;
            refreshCondition();
        }
    }

    /**
     * Only a change from started to stopped refreshes; repeated calls do nothing.
     */
    public void stopAdministrativeCode() {
        if (mRequestEnable) {
            mRequestEnable = false;
            refreshCondition();
        }
    }

    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        updateAdministrativeCode(environment);
    }

    /**
     * With no base meshes it returns before touching the cache, even when requests are disabled.
     */
    private void updateAdministrativeCode(Environment environment) {
        String[] offsetMeshNames = ((NavMapRenderer) environment).meshParams.getBaseMeshArray();
        if (offsetMeshNames == null || offsetMeshNames.length == 0) {
            return;
        }

        if (!mRequestEnable) {
            clearCache();
            return;
        }

        fetchMetaRequestIfNeeded();

        mCodeCache.jumpUpCapacity(offsetMeshNames.length);

        List<String> noCacheList = new ArrayList<>();
        LinkedHashSet<String> workCodeList = new LinkedHashSet<>();
        // Codes of cached meshes are merged in mesh order, each code once; meshes without codes go
        // into the fetch list.
        for (String meshName : offsetMeshNames) {
            if (mCodeCache.containsKey(meshName)) {
                workCodeList.addAll(mCodeCache.get(meshName));
            } else {
                noCacheList.add(meshName);
            }
        }

        // The camera's tile zoom level selects which code set the loader returns for each mesh.
        fetchMainRequestIfNeeded(noCacheList, ((NavMapRenderer) environment).camera.getTileZoomLevel());
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears cached codes and resets the serial to its initial minimum before the base class
     * stops.
     */
    @Override
    public void onStop() {
        clearCache();
        mSerial = Integer.MIN_VALUE;
        super.onStop();
    }
}
