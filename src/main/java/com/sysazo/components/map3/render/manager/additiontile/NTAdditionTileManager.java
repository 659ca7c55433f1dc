package com.sysazo.components.map3.render.manager.additiontile;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.additiontile.helper.NTAdditionTileHelper;
import com.sysazo.components.map3.render.manager.additiontile.type.NTAdditionTileItem;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.color.MapTile;
import app.map.Environment;
import app.map.NavMapRenderer;
import app.map.tile.TileRenderLayer;
import render.gl.RenderContext;

/**
 * Lays the addition tiles (heat maps and other tiles over the map) on the map: one helper per
 * loader of the GL context, each drawn by the tile layer that NavMapRenderer makes under the same
 * key, and shown as the condition set for that key says.
 */
public class NTAdditionTileManager extends NTAbstractGLManager {

    private final Map<String, NTAdditionTileHelper> mHelperMap = new LinkedHashMap<>();

    private final Map<String, NTAdditionTileCondition> mConditionMap = new LinkedHashMap<>();

    private long mRequestId;

    public NTAdditionTileManager(NTMapGLContext context, Map<String, INTAdditionTileLoader> loaderMap) {
        super(context);
        for (Map.Entry<String, INTAdditionTileLoader> entry : loaderMap.entrySet()) {
            mHelperMap.put(entry.getKey(), new NTAdditionTileHelper(context, entry.getKey(), entry.getValue()));
        }
        mRequestId = System.nanoTime();
    }

    /** The keys of the loaders, in the order the GL context gave them. */
    public List<String> getKeyNameList() {
        return new ArrayList<>(mHelperMap.keySet());
    }

    @Override
    public void init() {
    }

    /**
     * Sets how the tiles of one key are shown; null hides them. The condition reports its later
     * changes here.
     */
    public synchronized void setCondition(String key, NTAdditionTileCondition condition) {
        if (!mHelperMap.containsKey(key)) {
            return;
        }
        NTAdditionTileCondition old = mConditionMap.get(key);
        if (old == condition) {
            return;
        }
        if (old != null) {
            old.setStatusChangeListener(null);
        }
        if (condition == null) {
            mConditionMap.remove(key);
        } else {
            mConditionMap.put(key, condition);
            condition.setStatusChangeListener(new NTAdditionTileCondition.NTOnAdditionTileStatusChangeListener() {
                @Override
                public void onChangeStatus() {
                    applyCondition(key);
                }
            });
        }
        applyCondition(key);
    }

    private synchronized void applyCondition(String key) {
        NTAdditionTileHelper helper = mHelperMap.get(key);
        NTAdditionTileCondition condition = mConditionMap.get(key);
        if (condition == null) {
            helper.setEnabled(false);
        } else {
            helper.setAnnotationMaskEnabled(condition.isAnnotationMaskEnabled());
            helper.setEnabled(condition.isEnabled());
        }
        invalidate();
    }

    /** Drops the cached images of the tiles of one key in its loader, so they are fetched again. */
    public synchronized void clearMainDataCache(String key) {
        NTAdditionTileHelper helper = mHelperMap.get(key);
        if (helper != null) {
            helper.clearMainDataCache(key);
            helper.clearCache();
            mRequestId = System.nanoTime();
            invalidate();
        }
    }

    /** The copyrights of the tiles shown at this zoom level. */
    public synchronized Set<String> getMapCopyright(int level) {
        Set<String> copyrights = new LinkedHashSet<>();
        for (Map.Entry<String, NTAdditionTileHelper> entry : mHelperMap.entrySet()) {
            NTAdditionTileCondition condition = mConditionMap.get(entry.getKey());
            if (!entry.getValue().isEnabled() || condition == null || !inZoomRange(condition, level)) {
                continue;
            }
            List<String> copyright = entry.getValue().getCopyright(level);
            if (copyright != null) {
                copyrights.addAll(copyright);
            }
        }
        return copyrights;
    }

    private static boolean inZoomRange(NTAdditionTileCondition condition, float zoom) {
        NTZoomRange range = condition.getZoomRange();
        return range == null || (range.min <= zoom && zoom <= range.max);
    }

    /**
     * Each frame every shown key gets the tiles its layer draws: the helper loads them, and the
     * layer is handed their textures (and, with the annotation mask on, their bounds).
     */
    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        NavMapRenderer renderer = (NavMapRenderer) environment;
        for (Map.Entry<String, NTAdditionTileHelper> entry : mHelperMap.entrySet()) {
            TileRenderLayer layer = (TileRenderLayer) renderer.additionTileLayerGroup.layerMap.get(entry.getKey());
            if (layer == null) {
                continue;
            }
            NTAdditionTileHelper helper = entry.getValue();
            NTAdditionTileCondition condition = mConditionMap.get(entry.getKey());
            layer.tileDataMap.clear();
            layer.tileLayerMap.clear();
            if (condition == null || !helper.isEnabled()
                    || !inZoomRange(condition, renderer.camera.getTileZoomLevel())) {
                continue;
            }
            layer.opacity = condition.getAlpha();
            layer.zoomOffset = condition.getTileZoomCorrection();
            int zoom = (int) (renderer.camera.getTileZoomLevel() + layer.zoomOffset);
            layer.tileScanner.update(renderer.camera, zoom, renderer.datumSettings);
            List<MapTile> tileList = layer.tileScanner.getTileList();
            helper.update(renderContext, environment, mRequestId, tileList);
            for (MapTile tile : tileList) {
                NTAdditionTileItem item = helper.getCacheData(tile);
                if (item == null) {
                    continue;
                }
                layer.tileDataMap.put(tile, item.getTexture());
                NTGeoRect boundingBox = item.getBoundingBox();
                if (boundingBox != null) {
                    layer.tileLayerMap.put(tile, boundingBox);
                }
            }
        }
    }

    @Override
    public synchronized void onUnload() {
        for (NTAdditionTileHelper helper : mHelperMap.values()) {
            helper.onUnload();
        }
    }

    @Override
    public synchronized void onDestroy() {
        for (NTAdditionTileHelper helper : mHelperMap.values()) {
            helper.clearCache();
        }
    }
}
