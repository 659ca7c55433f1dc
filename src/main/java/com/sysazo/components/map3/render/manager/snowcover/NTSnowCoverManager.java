/*
 * Keeps the map's snow cover layer filled with observation points. On each camera update, if the
 * layer is enabled and holds no data, it asks the loader's main cache for data. A miss queues a
 * request. A hit is turned into per-depth location lists that replace the layer's data and trigger
 * a redraw. The layer comes from the renderer in init, so init must run before any camera update,
 * stop or refresh. Stopping or refreshing clears the layer's data, so the next camera update loads
 * it again.
 */
package com.sysazo.components.map3.render.manager.snowcover;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse.NTSnowCoverParseData;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.snowcover.NTSnowCoverData;
import com.sysazo.components.map3.render.layer.snowcover.SnowCoverLayer;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.map.control2.MapController;
import app.traffic.SnowCoverDepth;

import render.gl.RenderContext;

import java.util.LinkedList;
import java.util.List;

/**
 * 積雪レイヤーを管理するクラスです.
 */
public class NTSnowCoverManager extends NTAbstractGLManager {

    private final INTSnowCoverLoader mSnowCoverLoader;
    private MapController.ChangeListener mCallback;
    private SnowCoverLayer mSnowCoverLayer;

    public NTSnowCoverManager(NTMapGLContext mapContext, INTSnowCoverLoader snowCoverLoader) {
        super(mapContext);
        mSnowCoverLoader = snowCoverLoader;
    }

    public synchronized void setSnowCoverCallback(MapController.ChangeListener callback) {
    }

    private void fetchSnowCoverIfNeeded() {
        // One empty parameter object serves both the cache lookup and the queued request. A null
        // result means nothing is cached yet, so the layer keeps null data and the next camera
        // update checks the cache again.
        NTSnowCoverMainRequestParam requestParam = new NTSnowCoverMainRequestParam();
        NTSnowCoverMainRequestResult requestResult = mSnowCoverLoader.getMainCacheData(requestParam);
        if (requestResult == null) {
            mSnowCoverLoader.addMainRequestQueue(requestParam);
        } else {
            NTDatum datum = ((NavMapRenderer) mMapGLContext.environment).datumSettings.datum;
            NTSnowCoverParseData parseData = requestResult.getMainInfo().getParseData();
            NTSnowCoverData newData = new NTSnowCoverData(SnowCoverDepth.class);
            // Every depth level gets an empty list up front, so the get below never returns null
            // and levels without observations still appear as empty entries.
            for (SnowCoverDepth level : SnowCoverDepth.values()) {
                newData.put(level, new LinkedList<NTSnowCoverData.NTAnimationLocation>());
            }
            List<NTSnowCoverParseData.Observation> observationList = parseData.getObservationList();
            if (observationList != null) {
                parseData.getObservedTime();
                for (NTSnowCoverParseData.Observation obs : observationList) {
                    int code = obs.getCover();

                    SnowCoverDepth level = SnowCoverDepth.COVER_NONE;
                    // Takes the first constant, in declaration order, whose code is not above the
                    // observed code. If no constant qualifies, the level stays COVER_NONE and the
                    // point is dropped.
                    for (SnowCoverDepth l : SnowCoverDepth.values()) {
                        if (l.code <= code) {
                            level = l;
                            break;
                        }
                    }

                    // 積雪無しは追加しない
                    if (level != SnowCoverDepth.COVER_NONE) {
                        NTGeoLocation location = obs.getLocation();
                        // When the renderer's datum setting is Tokyo, each point is converted
                        // before it is stored; with any other datum the loaded location is kept.
                        if (datum == NTDatum.TOKYO) {
                            location = NTLocationUtil.changedLocationTokyo(location);
                        }
                        List<NTSnowCoverData.NTAnimationLocation> animList = newData.get(level);
                        NTSnowCoverData.NTAnimationLocation animLoc = new NTSnowCoverData.NTAnimationLocation(location);
                        animLoc.startTime = 0L;
                        animList.add(animLoc);
                    }
                }
            }
            // The data swap and rebuild run under the layer's lock, the same lock updateSnowCover
            // and clearCache take, so those methods never run between the swap and the rebuild.
            // invalidate then asks for a redraw.
            synchronized (mSnowCoverLayer) {
                mSnowCoverLayer.locationData = newData;
                mSnowCoverLayer.rebuild();
            }
            invalidate();
        }
    }

    private void updateSnowCover() {
        // Returns early when the layer is off or already has data. The cache is therefore read
        // only before the first successful load or after clearCache has reset the data.
        if (!mSnowCoverLayer.enabled) {
            return;
        }
        boolean hasData;
        synchronized (mSnowCoverLayer) {
            hasData = (mSnowCoverLayer.locationData != null);
        }
        if (hasData) {
            return;
        }
        fetchSnowCoverIfNeeded();
    }

    private void clearCache() {
        synchronized (mSnowCoverLayer) {
            // Null data is what makes updateSnowCover fetch again on its next call.
            mSnowCoverLayer.locationData = null;
            mSnowCoverLayer.rebuild();
        }
    }

    @Override
    public void init() {
        NavMapRenderer mapRenderer = (NavMapRenderer) mMapGLContext.environment;
        mSnowCoverLayer = mapRenderer.snowCoverLayer;
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void updateCamera(RenderContext gl, Environment camera) {
        updateSnowCover();
    }

    public synchronized void refresh() {
        clearCache();
    }

}
