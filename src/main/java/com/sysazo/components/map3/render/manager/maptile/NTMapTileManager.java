/*
 * Keeps the map's tile textures in step with the camera. Each updateCamera works out which tiles
 * the view needs, adding coarser ancestor tiles as fallbacks. It posts missing tiles to the loader
 * handler and turns loaded bitmaps into textures held in an LRU cache and pushed into the tile
 * image layer. Loaded data reaches a FIFO through the handler listener under the manager's lock,
 * and later camera updates drain that FIFO. A request id stamps each post, and resetting it lets
 * createItem drop results from earlier requests. Settings changes either clear everything or flag
 * cached items for refresh, so old textures stay visible until replacements are created.
 */
package com.sysazo.components.map3.render.manager.maptile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import map.tile.TileImageLayer;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileItem;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.manager.maptile.type.NTRequiredTileInfo;
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import app.color.DatumSettings;
import app.color.MapTile;

import app.traffic.MapDrawPriority;
import app.traffic.BaseMapType;
import app.traffic.PaletteRefreshStyle;

import overlay.road.RoadLayer;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

import app.overlay2.RenderStats;
import app.overlay2.ZoomConverter;

import app.overlay3.SpritePool;
import app.overlay3.TextureSprite;

import app.render2.GLEvent;

import geo.LruCache;

import map.mesh.RegistryKey;

public class NTMapTileManager extends NTAbstractGLManager {

    /**
     * Starting LRU capacity only; each updateCamera passes the number of tiles being drawn to
     * jumpUpCapacity.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /**
     * Sentinel for "no active request". clearCache and refreshCache reset mRequestId to it, so
     * load data stamped with the older id no longer matches in createItem or hasCreateList.
     */
    private static final int NO_REQUEST_ID = -1;

    /**
     * 上位タイルの補完を行う最小ズームレベル。
     */
    private static final int MIN_UPPER_ZOOM_LEVEL = 9;

    /**
     * Tiles are posted only while the create queue holds fewer than this many entries, and at most
     * this many minus the queue size in one frame.
     */
    private static final int CREATOR_BUSY_THRESHOLD_SIZE = 16;

    /**
     * Caps one postMapTileImage batch. With 14 queued entries only 2 tiles may be posted; with 0
     * queued the batch still stops at 3.
     */
    private static final int REQUEST_MAX_TILE_SIZE = 3;

    /**
     * Id stamped on every post; queued load data is used only when its request id equals this
     * value.
     */
    private long mRequestId;

    /**
     * FIFO of loaded tile data waiting to become textures. The loader listener appends to it and
     * tryCreateItem drains it from the head.
     */
    private LinkedList<NTMapTileLoadData> mCreateDataList;

    private final NTMapTileLoaderHandler mMapTileLoaderHandler;

    /**
     * Evicted entries are disposed by the listener set in the constructor, so an item leaving the
     * cache releases its texture.
     */
    private LruCache<MapTile, NTMapTileItem> mTileTextureCache;

    private NTNvTileScanner mTileScanner = new NTNvTileScanner();

    private ZoomConverter mMapStatusHelper;

    private BaseMapType mMapMode;

    private MapDrawPriority mMapDrawPriority;

    /**
     * Set by setMapDrawPriority and consumed on the next updateCamera, which forwards the priority
     * to the loader handler.
     */
    private boolean mIsChangeDrawPriority;

    private PaletteRefreshStyle mPaletteRefreshStyle;

    private NTMapRequestKey mMapRequestKey;

    /**
     * Scratch lists reused by updateMapTileLayer to diff the previous and new set of shown items.
     */
    private List<NTMapTileItem> mRemoveItemList = new LinkedList<>();

    private List<NTMapTileItem> mAddItemList = new LinkedList<>();

    /**
     * Holds the entry being turned into a texture only while createItem runs; it is nulled on both
     * exits.
     */
    private NTMapTileLoadData mCreateData;

    private TileImageLayer mMapTileLayer;

    private RoadLayer mMapRoadLayer;

    private NTPaletteManager mPaletteManager;

    private NTSatelliteCondition mSatelliteCondition = new NTSatelliteCondition();

    private final SpritePool mTexturePool = new SpritePool();

    private NTZoomRange mZoomRange;

    /**
     * Items whose textures are currently in the tile layer's tileCache; updateMapTileLayer,
     * removeTileItem and clearShowItems keep the two in step.
     */
    private List<NTMapTileItem> mShowItemList = new LinkedList<>();

    public NTMapTileManager(NTMapGLContext context, INTMapLoader mapLoader, INTMapSatelliteLoader satelliteLoader) {
        super(context);
        // The environment must be a NavMapRenderer; the camera holder and datum settings are read
        // from it here.
        NavMapRenderer navMapRenderer = (NavMapRenderer) context.environment;
        mMapStatusHelper = navMapRenderer.mapCameraHolder;
        DatumSettings mDatumSettings = navMapRenderer.datumSettings;
        NTMapTileLoadHelper helper = new NTMapTileLoadHelper(context, mapLoader, mDatumSettings);
        mMapTileLoaderHandler = new NTMapTileLoaderHandler(helper, satelliteLoader);
        mMapTileLoaderHandler.setListener(createMapTileLoaderHandlerEventListener());
        mMapMode = BaseMapType.NORMAL;
        mMapDrawPriority = MapDrawPriority.DEFAULT;
        mIsChangeDrawPriority = false;
        mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR;
        mTileTextureCache = new LruCache<>(DEFAULT_CACHE_SIZE);
        // Disposing on eviction means cache capacity directly bounds how many tile textures stay
        // alive.
        mTileTextureCache.setListener(new LruCache.LeavedEntryListener<MapTile, NTMapTileItem>() {
            @Override
            public void onLeavedEntry(Entry<MapTile, NTMapTileItem> leavedEntry) {
                NTMapTileItem leavedItem = leavedEntry.getValue();
                leavedItem.dispose();
            }
        });
        mCreateDataList = new LinkedList<>();
        mMapRequestKey = NTMapRequestKey.createDefaultKey();
        // Starting with no request id makes the first updateCamera create one before posting.
        setRequestId(NO_REQUEST_ID);
    }

    @Override
    public void init() {
        // The layer and palette fields are set here rather than in the constructor, so init must
        // run before updateCamera or any method that touches mMapTileLayer.
        mMapTileLayer = ((NavMapRenderer) mMapGLContext.environment).imageLayer;
        mMapRoadLayer = ((NavMapRenderer) mMapGLContext.environment).meshLayer;
        mPaletteManager = mMapGLContext.getPaletteManager();
        mMapTileLoaderHandler.init();
    }

    @Override
    public synchronized void notifyHandlerEvent(GLEvent event, Intent intent) {
        switch (event) {
            case PALETTE: {
                notifyPaletteEvent(intent);
                break;
            }
        }
    }

    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        super.updateCamera(renderContext, environment);
        NavMapRenderer navMapRenderer = (NavMapRenderer) environment;
        NTNvCamera camera = navMapRenderer.camera;

        // Outside the allowed zoom range the tiles only leave the layer; the texture cache and
        // create queue are kept for when the zoom returns.
        if (!isValidZoom(camera.getTileZoomLevel())) {
            clearShowItems();
            return;
        }
        if (mIsChangeDrawPriority) {
            mMapTileLoaderHandler.setMapDrawPriority(mMapDrawPriority);
            mIsChangeDrawPriority = false;
        }
        // A new id is created lazily after a reset, so every post after clearCache or refreshCache
        // carries a fresh one.
        if (mRequestId == NO_REQUEST_ID) {
            long requestId = System.nanoTime();
            setRequestId(requestId);
        }
        // Creating textures before computing the required list lets tiles finished this frame
        // count as cached and not be requested again.
        tryCreateItem(renderContext, (int) camera.getTileZoomLevel());
        NTRequiredTileInfo mNTRequiredTileInfo = getRequiredTileList(environment);
        navMapRenderer.renderModeHolder.statValues.put(RenderStats.StatKind.MAP_TILE, (float) mNTRequiredTileInfo.getDrawMaxTileList().size());
        // Refresh-flagged items outside the draw set are dropped here; flagged items still being
        // drawn stay as placeholders.
        checkCache(mNTRequiredTileInfo.getDrawMaxTileList());
        mMapTileLoaderHandler.jumpUpVFormatCache(mNTRequiredTileInfo.getDrawMaxTileList());
        mTileTextureCache.jumpUpCapacity(mNTRequiredTileInfo.getDrawMaxTileList().size());
        // The draw set is copied into a list in its iteration order for updateMapTileLayer and
        // checkCreateList.
        List<MapTile> showList = new ArrayList<>(mNTRequiredTileInfo.getDrawMaxTileList());
        updateMapTileLayer(showList);

        // 生成リスト内に一定数タイルを発行できるようにする.
        if (mCreateDataList.size() < CREATOR_BUSY_THRESHOLD_SIZE) {
            Set<MapTile> mTileQueueSet = new LinkedHashSet<>();
            Iterator<MapTile> iterator = mNTRequiredTileInfo.getRequiredTileList().iterator();
            while (iterator.hasNext()) {
                // Checked before taking the next tile, so the batch never exceeds the free room in
                // the queue. With 15 queued entries only one tile fits.
                if (mTileQueueSet.size() >= CREATOR_BUSY_THRESHOLD_SIZE - mCreateDataList.size()) {
                    break;
                }
                MapTile tile = iterator.next();

                // バッファ内に同じ要求を溜めない.
                if (!hasCreateList(tile)) {
                    mTileQueueSet.add(tile);
                }

                // 1つの要求で送る数を制限する.
                if (mTileQueueSet.size() >= REQUEST_MAX_TILE_SIZE) {
                    break;
                }
            }
            if (!mTileQueueSet.isEmpty()) {
                mMapTileLoaderHandler.postMapTileImage(mRequestId, mTileQueueSet, mMapRequestKey, mMapMode);
            }
        }
        // When the road layer wants standalone mesh data, the meshes are posted on every camera
        // update.
        if (isNeedStandaloneVFormat()) {
            NavMapRenderer navMapRender = (NavMapRenderer) environment;
            List<String> scales = Arrays.asList(navMapRender.getMeshArray());
            mMapTileLoaderHandler.postMapMeshData(scales, mMapRequestKey);
        }
    }

    /**
     * A null range means every zoom is accepted.
     */
    private boolean isValidZoom(float currentZoom) {
        if (mZoomRange == null) {
            return true;
        }
        return mZoomRange.contains(currentZoom);
    }

    private boolean isNeedStandaloneVFormat() {
        return mMapRoadLayer.standaloneVFormat;
    }

    private boolean hasCreateList(MapTile tile) {
        for (NTMapTileLoadData createData : mCreateDataList) {
            if (createData.getTile().equals(tile) && mRequestId == createData.getRequestId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers reach this only with a non-empty queue, because getFirst on an empty LinkedList
     * throws. Data from another request id is removed without creating a texture.
     */
    private void createItem(RenderContext renderContext, int currentZoom) {
        // 非同期ロード待ちはFIFOなので、同じタイルが重複在籍しないように適切にタイル生成を行う.
        mCreateData = mCreateDataList.getFirst();
        if (mCreateData != null && mRequestId == mCreateData.getRequestId()) {
            // A tile already in the cache is removed first, which disposes the old item, so a
            // refreshed tile replaces its stale texture.
            if (mTileTextureCache.containsKey(mCreateData.getTile())) {
                removeTileItem(mCreateData.getTile());
            }

            Bitmap createBitmap = mCreateData.getBitmap();
            TextureSprite texture = mTexturePool.obtain(renderContext, createBitmap);
            // The bitmap is recycled as soon as it is handed to the pool, so obtain must be
            // finished with it before returning.
            createBitmap.recycle();
            NTMapTileItem item = new NTMapTileItem(mTexturePool, mCreateData.getTile());
            item.setTexture(texture);

            // In REFRESH mode, finer tiles waiting for a refresh stay visible until their own
            // replacements arrive.
            if (mPaletteRefreshStyle != PaletteRefreshStyle.REFRESH) {
                removeRefreshedBlindTile(mCreateData.getTile(), currentZoom);
            }
            mTileTextureCache.put(mCreateData.getTile(), item);

            // タイル表示数の加算.
            ((NavMapRenderer) mMapGLContext.environment).renderModeHolder.statValues
                    .merge(RenderStats.StatKind.MAP_TILE, 1f, Float::sum);

            // remove(Object) drops the first equal element, which is the head taken above.
            mCreateDataList.remove(mCreateData);
            mCreateData = null;
            return;
        }
        mCreateDataList.remove(mCreateData);
        mCreateData = null;
    }

    /**
     * 生成したタイルの範囲に含まれる、リフレッシュ待ちの下位タイルを削除する.
     *
     * @param updateTile  生成したタイル情報
     * @param currentZoom 現在のズームレベル
     */
    private void removeRefreshedBlindTile(MapTile updateTile, int currentZoom) {
        // Only tiles coarser than the current zoom can cover finer cached tiles; at or above it
        // there is nothing to hide.
        if (updateTile.zoom >= currentZoom) {
            return;
        }
        Set<MapTile> removeTileSet = new HashSet<>();
        Iterator<Entry<MapTile, NTMapTileItem>> iterator = mTileTextureCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<MapTile, NTMapTileItem> entry = iterator.next();
            MapTile tile = entry.getKey();
            NTMapTileItem item = entry.getValue();
            // 現在チェックを行うタイルよりもズームが大きくないとダメ.
            int diffZoom = tile.zoom - updateTile.zoom;
            if (diffZoom <= 0 || !item.isRefresh()) {
                continue;
            }
            // 変換して生成されるタイルと重複があるかチェックを行う.
            int duplicateZoom = 1 << diffZoom;
            int minX = updateTile.x * duplicateZoom;
            int minY = updateTile.y * duplicateZoom;
            int maxX = minX + duplicateZoom;
            int maxY = minY + duplicateZoom;
            int x = tile.x;
            int y = tile.y;

            if (x >= minX && x < maxX && y >= minY && y < maxY) {
                removeTileSet.add(tile);
            }
        }

        // Removal waits until iteration ends, so the cache is not changed while its entry set is
        // walked.
        for (MapTile tile : removeTileSet) {
            removeTileItem(tile);
        }
    }

    private NTRequiredTileInfo getRequiredTileList(Environment environment) {
        NavMapRenderer navMapRenderer = (NavMapRenderer) environment;
        List<MapTile> viewUpdaterList = navMapRenderer.viewUpdater.tiles;
        // With a satellite zoom correction, the view tiles are rescanned at the corrected level
        // instead of taking the view updater's list.
        if (mMapMode == BaseMapType.SATELLITE && mSatelliteCondition.getTileZoomCorrection() != 0) {
            NTNvCamera camera = navMapRenderer.camera;
            float mLevel = camera.getTileZoomLevel() + mSatelliteCondition.getTileZoomCorrection();
            mTileScanner.update(camera, (int) mLevel, navMapRenderer.datumSettings);
            viewUpdaterList = mTileScanner.getTileList();
        }

        NTRequiredTileInfo mNTRequiredTileInfo = new NTRequiredTileInfo();
        final LinkedList<MapTile> requestTileQueue = new LinkedList<>();
        // Ancestors are gathered only for view tiles that are not cached (or are flagged for
        // refresh) and that sit at zoom 9 or finer.
        for (MapTile viewTile : viewUpdaterList) {
            if (hasCache(viewTile)) {
                continue;
            }
            requestTileQueue.clear();

            int zoomLevel = viewTile.zoom;
            if (zoomLevel < MIN_UPPER_ZOOM_LEVEL) {
                continue;
            }

            int compUpperLevel;
            if (mMapMode == BaseMapType.NORMAL) {
                compUpperLevel = getCompUpperLevel(zoomLevel);
            } else {
                // Outside NORMAL mode the depth is 2 up to zoom 19, then the zoom minus 19. At
                // zoom 22 this gives 3.
                if (zoomLevel <= 19) {
                    compUpperLevel = 2;
                } else {
                    compUpperLevel = zoomLevel - 19;
                }
            }

            MapTile cursor = viewTile;
            int upperZoomEnd = viewTile.zoom - compUpperLevel;
            // The loop keeps stepping while the cursor is at or above upperZoomEnd, so it adds one
            // more parent than compUpperLevel. For zoom 15 and depth 2, if each parent is one
            // level up, tiles at 14, 13 and 12 are added. Every ancestor is drawn, but only
            // uncached ones are requested.
            while (cursor.zoom >= upperZoomEnd) {
                cursor = cursor.parent();
                mNTRequiredTileInfo.addDrawTile(cursor);
                if (!hasCache(cursor)) {
                    requestTileQueue.add(cursor);
                }
            }

            if (!requestTileQueue.isEmpty()) {
                // Reversing puts the coarsest ancestor first, so cheaper fallback tiles are
                // requested before finer ones.
                Collections.reverse(requestTileQueue);
                mNTRequiredTileInfo.addRequiredTileList(requestTileQueue);
            }
        }

        // View tiles are appended after all ancestor lists, so the request order puts each group's
        // ancestors before the view tiles.
        for (MapTile viewTile : viewUpdaterList) {
            mNTRequiredTileInfo.addDrawTile(viewTile);
            if (!hasCache(viewTile)) {
                mNTRequiredTileInfo.addRequiredTile(viewTile);
            }
        }
        return mNTRequiredTileInfo;
    }

    private int getCompUpperLevel(float currentZoom) {
        int floorZoom = mMapStatusHelper.floatToPixels((int) currentZoom);
        // A converted floor of zero disables upper-tile fill-in for NORMAL mode.
        if (floorZoom == 0) {
            return 0;
        }
        return (int) (currentZoom - mMapStatusHelper.intToPixels(floorZoom - 1));
    }

    private boolean hasCache(MapTile tile) {
        NTMapTileItem item = mTileTextureCache.get(tile);
        if (item != null) {
            // A refresh-flagged item counts as missing, so it gets re-requested while its old
            // texture can still be drawn.
            return !item.isRefresh();
        }
        return false;
    }

    private synchronized void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    private synchronized void removeTileItem(MapTile removeTile) {
        // Removing a tile disposes it and takes it off both the shown list and the layer, so none
        // of them keeps a reference.
        NTMapTileItem removeItem = mTileTextureCache.remove(removeTile);
        if (removeItem != null) {
            removeItem.dispose();
            mShowItemList.remove(removeItem);
            mMapTileLayer.tileCache.remove(removeItem.getTile());
        }
    }

    /**
     * 表示リストに無く、リフレッシュ待ちのキャッシュを削除する.
     *
     * @param showTitles 現在表示を行うタイリングリスト
     */
    private void checkCache(Set<MapTile> showTitles) {
        List<MapTile> removeList = new ArrayList<>();
        for (Entry<MapTile, NTMapTileItem> cacheItem : mTileTextureCache.entrySet()) {
            MapTile tile = cacheItem.getKey();
            if (showTitles.contains(tile)) {
                continue;
            }
            NTMapTileItem item = cacheItem.getValue();
            // Only refresh-flagged items are dropped; unflagged items outside the draw set stay
            // until LRU eviction.
            if (item.isRefresh()) {
                removeList.add(tile);
            }
        }
        for (MapTile removeTile : removeList) {
            removeTileItem(removeTile);
        }
    }

    private void updateMapTileLayer(List<MapTile> showTileList) {
        // Queued data for tiles that are no longer drawn is discarded before the diff.
        checkCreateList(showTileList);
        mRemoveItemList.clear();
        mRemoveItemList.addAll(mShowItemList);
        mAddItemList.clear();
        for (MapTile tile : showTileList) {
            NTMapTileItem item = mTileTextureCache.get(tile);
            if (item != null) {
                mAddItemList.add(item);
            }
        }

        // The diff touches the layer only for changes. If shown was {A, B} and the drawn cached
        // items are {B, C}, only A is removed and C added.
        mRemoveItemList.removeAll(mAddItemList);
        mAddItemList.removeAll(mShowItemList);
        for (NTMapTileItem removeItem : mRemoveItemList) {
            mMapTileLayer.tileCache.remove(removeItem.getTile());
        }

        for (NTMapTileItem addItem : mAddItemList) {
            mMapTileLayer.tileCache.put(addItem.getTile(), addItem.getTexture());
        }

        mShowItemList.removeAll(mRemoveItemList);
        mShowItemList.addAll(mAddItemList);

        // The layer is told the satellite zoom correction so tiles scanned at the corrected level
        // draw at the right scale.
        if (mMapMode == BaseMapType.SATELLITE) {
            mMapTileLayer.zoomOffset = mSatelliteCondition.getTileZoomCorrection();
        } else {
            mMapTileLayer.zoomOffset = 0;
        }
    }

    /**
     * 表示対象に無いタイルの生成データを破棄する.
     *
     * @param tileList 表示しようとしているタイル
     */
    private void checkCreateList(List<MapTile> tileList) {
        Iterator<NTMapTileLoadData> iterator = mCreateDataList.iterator();
        while (iterator.hasNext()) {
            NTMapTileLoadData mapTileLoadData = iterator.next();
            if (tileList.contains(mapTileLoadData.getTile())) {
                continue;
            }
            // The bitmap is recycled because dropped data never reaches createItem, which would
            // otherwise recycle it.
            mapTileLoadData.getBitmap().recycle();
            iterator.remove();
        }
    }

    private void tryCreateItem(RenderContext renderContext, int currentZoom) {
        if (mCreateDataList.isEmpty()) {
            return;
        }
        // At most eight textures are created per frame. The invalidate below requests another
        // frame, so any remaining entries are handled later.
        int createMax = 8;
        int count = 0;
        while (!mCreateDataList.isEmpty()) {
            if (count >= createMax) {
                break;
            }
            createItem(renderContext, currentZoom);
            ++count;
        }
        invalidate();
    }

    private void notifyPaletteEvent(Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE")) {
            // ALL_CLEAR drops every texture at once. REFRESH keeps old textures on screen and
            // flags them for replacement.
            switch (mPaletteRefreshStyle) {
                case ALL_CLEAR:
                    clearCache();
                    break;
                case REFRESH:
                    refreshCache();
                    break;
            }
            invalidate();
        }
        // A palette file change always clears the whole cache, whatever the refresh style.
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")) {
            clearCache();
            invalidate();
        }
    }

    public void setMapMode(BaseMapType mapMode) {
        if (mMapMode == mapMode) {
            return;
        }
        // A switch to SATELLITE is ignored when the handler has no satellite loader, so the mode
        // stays unchanged.
        if (mapMode == BaseMapType.SATELLITE && !mMapTileLoaderHandler.hasSatelliteLoader()) {
            return;
        }
        synchronized (this) {
            mMapMode = mapMode;
        }
        mMapGLContext.notifyListeners(RegistryKey.ACTION_COPYRIGHT_REFRESH);
        // Old-mode textures are flagged rather than dropped. clearShowItems empties the layer, and
        // the next updateCamera re-adds whichever cached items are still drawn.
        refreshCache();
        clearShowItems();
        invalidate();
    }

    public void setPaletteRefreshStyle(PaletteRefreshStyle type) {
        mPaletteRefreshStyle = type;
    }

    public Set<String> getMapCopyright(int currentZoom, NTGeoLocation centerLocation) {
        return mMapTileLoaderHandler.createCopyright(currentZoom, centerLocation, mMapMode);
    }

    public synchronized void setMapDrawPriority(MapDrawPriority mapDrawPriority) {
        if (mMapDrawPriority == mapDrawPriority) {
            return;
        }
        mMapDrawPriority = mapDrawPriority;
        mIsChangeDrawPriority = true;
        refreshCache();
        invalidate();
    }

    public void setMapLocalMode(boolean isLocal) {
        // Acts only when the handler's setter returns true; the same pattern guards the max-scale
        // setters below.
        if (!mMapTileLoaderHandler.setLocalMode(isLocal)) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    public void setMapMaxScale(int maxScale) {
        if (!mMapTileLoaderHandler.setMaxScale(maxScale)) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    public int getMapMaxScale() {
        return mMapTileLoaderHandler.getMaxScale();
    }

    public void clearMapMaxScale() {
        if (!mMapTileLoaderHandler.clearMaxScale()) {
            return;
        }
        clearShowItems();
        refreshCache();
        invalidate();
    }

    public synchronized void setEnableWorldwideMap(boolean enable) {
        if (mMapRequestKey.isWorldwideEnable() == enable) {
            return;
        }
        // Changing the worldwide flag builds a new request key and clears the whole cache rather
        // than refreshing it.
        mMapRequestKey = new NTMapRequestKey(enable);
        clearShowItems();
        clearCache();
        invalidate();
    }

    public NTNvHeapMeshLoader getMeshLoader() {
        return mMapTileLoaderHandler.getMeshLoader();
    }

    public synchronized void clearCache() {
        // The id is reset first so that results still in flight from earlier posts no longer
        // match.
        setRequestId(NO_REQUEST_ID);
        clearShowItems();
        mCreateDataList.clear();
        mMapTileLoaderHandler.clearCache();
        for (NTMapTileItem item : mTileTextureCache.values()) {
            item.dispose();
        }
        mTileTextureCache.clear();
    }

    /**
     * Only the layer and shown list are emptied; cached textures are kept for reuse.
     */
    private synchronized void clearShowItems() {
        if (!mShowItemList.isEmpty()) {
            for (NTMapTileItem removeItem : mShowItemList) {
                mMapTileLayer.tileCache.remove(removeItem.getTile());
            }
            mShowItemList.clear();
        }
    }

    public synchronized void setSatelliteCondition(NTSatelliteCondition condition) {
        NTSatelliteCondition lastCondition = mSatelliteCondition;
        if (lastCondition == condition) {
            return;
        }
        // The outgoing condition is detached first so it can no longer invalidate this manager.
        mSatelliteCondition.setListenerInternal(null);
        if (condition == null) {
            // A null condition gets a default instance with no listener and, unlike the non-null
            // branch, no invalidate.
            mSatelliteCondition = new NTSatelliteCondition();
        } else {
            condition.setListenerInternal(new NTSatelliteCondition.OnChangeStatusListener() {
                @Override
                public void onChangeStatus() {
                    invalidate();
                }
            });
            mSatelliteCondition = condition;
            invalidate();
        }
    }

    public synchronized void clearSatelliteCondition() {
        setSatelliteCondition(null);
    }

    public synchronized void setZoomRange(NTZoomRange zoomRange) {
        if (zoomRange == null) {
            mZoomRange = null;
        } else {
            // Stores a new NTZoomRange built from the argument rather than the caller's instance.
            mZoomRange = new NTZoomRange(zoomRange);
        }
        invalidate();
    }

    public synchronized void clearZoomRange() {
        setZoomRange(null);
    }

    public boolean getIsCreateBusy() {
        return mMapTileLoaderHandler.getIsCreateBusy();
    }

    /**
     * リフレッシュを行うのみ.
     */
    public synchronized void refreshCache() {
        // Unlike clearCache, textures stay alive and drawable; only the flag changes, so hasCache
        // reports them missing and they are re-requested.
        setRequestId(NO_REQUEST_ID);
        mCreateDataList.clear();
        for (NTMapTileItem item : mTileTextureCache.values()) {
            item.setIsRefresh(true);
        }
    }

    public synchronized void setDrawZeroWidthLine(boolean enable) {
        if (enable) {
            // The screen density is pushed to the handler before zero-width lines are enabled.
            float density = mMapGLContext.getResources().getDisplayMetrics().density;
            setDensity(density);
        }
        mMapTileLoaderHandler.setDrawZeroWidthLine(enable);
        refreshCache();
        invalidate();
    }

    public synchronized void setAdjustableDashIntervals(float[] intervals) {
        mMapTileLoaderHandler.setAdjustableDashIntervals(intervals);
        refreshCache();
        invalidate();
    }

    public synchronized void setDensity(float density) {
        mMapTileLoaderHandler.setDensity(density);
    }

    private NTMapTileLoaderHandler.NTOnMapTileLoaderHandlerEventListener createMapTileLoaderHandlerEventListener() {
        return new NTMapTileLoaderHandler.NTOnMapTileLoaderHandlerEventListener() {
            @Override
            public void onLoadMapTile(NTMapTileLoadData tileData) {
                // Appending under the manager's lock keeps the queue consistent with updateCamera,
                // which reads and drains it while holding the same lock.
                synchronized (NTMapTileManager.this) {
                    mCreateDataList.add(tileData);
                }
                invalidate();
            }

            @Override
            public void onUpdate() {
                invalidate();
            }

            @Override
            public void onUpdateSpec() {
                mMapGLContext.notifyListeners(RegistryKey.ACTION_COPYRIGHT_REFRESH);
                invalidate();
            }

            @Override
            public INTNvPalette getPalette(NTMapRegion mapRegion) {
                return mPaletteManager.getMapTilePaletteByRegion(mapRegion);
            }
        };
    }

    @Override
    public void onPause() {
        // The handler is paused before the cache is cleared.
        mMapTileLoaderHandler.onPause();
        clearCache();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onResume() {
        float density = mMapGLContext.getResources().getDisplayMetrics().density;
        setDensity(density);
        super.onResume();
    }

    @Override
    public synchronized void onDestroy() {
        mMapTileLoaderHandler.onDestroy();
        mTileScanner.destroy();
        clearCache();
        super.onDestroy();
    }

    @Override
    public void onUnload() {
        clearCache();
        // The pool is cleared under its own lock after all items are disposed by clearCache.
        synchronized (mTexturePool) {
            mTexturePool.pool.clear();
        }
        super.onUnload();
    }
}
