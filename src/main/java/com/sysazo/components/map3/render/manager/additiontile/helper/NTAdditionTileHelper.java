/*
 * Maintains one overlay texture per map tile for a single additional data type, drawn from a
 * loader. Each enabled `update` first checks that the metadata is current, then requests image
 * data for tiles that are neither cached nor pending. It then drops pending loads that belong to
 * another request or to tiles no longer listed, and turns the remaining bitmaps into textures held
 * in an LRU cache keyed by tile. A change of metadata serial clears every cached item. Textures
 * come from a shared pool and go back to it when items are evicted or cleared, except the shared
 * transparent texture used for tiles without an image.
 */
package com.sysazo.components.map3.render.manager.additiontile.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.additiontile.type.NTAdditionTileItem;
import com.sysazo.components.map3.render.manager.maptile.tool.NTMapTileLruCache;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.color.DatumSettings;
import app.color.MapTile;

import app.map.Environment;
import app.map.NavMapRenderer;

import geo.LruCache;

import render.gl.RenderContext;

import app.overlay3.SpritePool;
import app.overlay3.TextureSprite;
import app.overlay3.TextureUtils;

public class NTAdditionTileHelper {

    /**
     * Starting capacity only; `update` resizes the cache from the number of tiles passed in each
     * frame.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;

    private final NTMapGLContext mMapGLContext;

    private final INTAdditionTileLoader mLoader;

    private final NTAdditionTileKey mKey;

    private final SpritePool mTexturePool;

    /**
     * Starts false, so `update` does nothing until `setEnabled(true)` is called.
     */
    private boolean mIsEnabled;

    /**
     * When true, new items carry a geographic bounding box of their tile; changing it clears the
     * cache so every item is rebuilt under the new setting.
     */
    private boolean mIsAnnotationMaskEnabled;

    /**
     * Null until the loader returns metadata; while null, no main (image) requests are made.
     */
    private NTAdditionTileMetaRequestResult mMetaResult;

    private NTMapTileLruCache<NTAdditionTileItem> mDrawDataCache;

    /**
     * Created lazily in `update`, because building a texture needs the render context; cleared by
     * `onUnload`.
     */
    private TextureSprite mEmptyTexture;

    /**
     * Bitmaps already loaded but not yet uploaded, each tagged with the request id it was fetched
     * under.
     */
    private LinkedList<NTMapTileLoadData> mCreateDataList;

    /**
     * Rebuilt on every main fetch; being a set, a tile listed twice in the input is requested only
     * once.
     */
    private Set<MapTile> mRequestTileSet = new HashSet<>();

    public NTAdditionTileHelper(NTMapGLContext glContext, String dataTypeName, INTAdditionTileLoader loader) {
        mMapGLContext = glContext;
        mKey = new NTAdditionTileKey(dataTypeName);
        mLoader = loader;
        mTexturePool = new SpritePool();
        mIsEnabled = false;

        mDrawDataCache = new NTMapTileLruCache<>(DEFAULT_CACHE_SIZE);
        // Evicted items hand their texture back to the pool so later tiles can reuse it.
        mDrawDataCache.setListener(new LruCache.LeavedEntryListener<MapTile, NTAdditionTileItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<MapTile, NTAdditionTileItem> item) {
                // the shared empty texture is never returned to the pool
                if (item.getValue().getTexture() == mEmptyTexture) {
                    return;
                }
                item.getValue().dispose();
            }
        });

        mCreateDataList = new LinkedList<>();
    }

    /**
     * Keeps an entry only if its request id matches and its tile is still in `targetList`;
     * otherwise its bitmap is recycled and the entry removed. Example: an entry tagged 5, seen
     * during request 6, is dropped even if its tile is still visible, and because it was pending
     * it was not re-requested this frame, so it is requested on a later update.
     */
    private void checkCreateList(long requestId, List<MapTile> targetList) {
        Iterator<NTMapTileLoadData> iterator = mCreateDataList.iterator();
        while (iterator.hasNext()) {
            NTMapTileLoadData data = iterator.next();

            if (requestId != data.getRequestId() || !targetList.contains(data.getTile())) {
                data.getBitmap().recycle();
                iterator.remove();
            }
        }
    }

    /**
     * Converts the head of the pending list into a cached draw item; the caller loops until the
     * list is empty.
     */
    private void createDrawData(RenderContext renderContext, DatumSettings datumSettings) {
        NTMapTileLoadData createData = mCreateDataList.getFirst();

        MapTile tile = createData.getTile();
        Bitmap bitmap = createData.getBitmap();

        TextureSprite textureSprite;
        NTGeoRect boundingBox = null;
        if (bitmap != null) {
            textureSprite = mTexturePool.obtain(renderContext, bitmap);
            // The bitmap is not used after `obtain`, so it is recycled here.
            bitmap.recycle();
            if (mIsAnnotationMaskEnabled) {
                boundingBox = new NTGeoRect();
                // Opposite corners of the tile, from its unit coordinates (0,1) and (1,0),
                // converted with the current datum settings.
                boundingBox.setMinLocation(NTNvTile.getLocation(tile, 0.0f, 1.0f, datumSettings));
                boundingBox.setMaxLocation(NTNvTile.getLocation(tile, 1.0f, 0.0f, datumSettings));
            }
        } else {
            // A null bitmap still yields a cached item, so the tile counts as cached and is not
            // requested again.
            textureSprite = mEmptyTexture;
        }

        NTAdditionTileItem dataWrapperItem = new NTAdditionTileItem(mTexturePool, tile);
        dataWrapperItem.setTexture(textureSprite);
        dataWrapperItem.setBoundingBox(boundingBox);

        mDrawDataCache.put(tile, dataWrapperItem);

        mCreateDataList.remove(createData);
    }

    /**
     * Tiles found in the loader's cache are queued for texture creation at once and trigger a
     * redraw. Others are queued on the loader and are found in its cache on a later update.
     */
    private void fetchMainRequestIfNeeded(long requestId, List<MapTile> tileList) {
        if (mMetaResult == null) {
            return;
        }

        mRequestTileSet.clear();

        for (MapTile tile : tileList) {
            if (!mDrawDataCache.containsKey(tile) && !hasCreateDataList(tile)) {
                mRequestTileSet.add(tile);
            }
        }

        if (mRequestTileSet.isEmpty()) {
            return;
        }

        for (MapTile tile : mRequestTileSet) {
            NTAdditionTileMainRequestParam requestParam = new NTAdditionTileMainRequestParam(mKey, tile);
            NTAdditionTileMainRequestResult mainCacheData = mLoader.getMainCacheData(requestParam);
            if (mainCacheData != null) {
                NTAdditionTileMainInfo mainInfo = mainCacheData.getMainInfo();
                mCreateDataList.add(new NTMapTileLoadData(requestId, tile, mainInfo.getTileImage()));
                invalidate();
            } else {
                mLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    /**
     * Nothing is requested while the loader reports the held serial as latest. The first request
     * carries no serial, later ones carry the held serial. A cached result with a different serial
     * replaces the metadata and clears all draw data. No cached result queues a request instead.
     */
    private void fetchMetaRequestIfNeeded() {
        if (mMetaResult != null && mLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            return;
        }

        NTAdditionTileMetaRequestParam requestParam;
        if (mMetaResult == null) {
            requestParam = new NTAdditionTileMetaRequestParam(mKey);
        } else {
            requestParam = new NTAdditionTileMetaRequestParam(mKey, mMetaResult.getMetaInfo().getSerial());
        }

        NTAdditionTileMetaRequestResult metaCacheData = mLoader.getMetaCacheData(requestParam);
        if (metaCacheData != null) {
            if (mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(metaCacheData.getMetaInfo().getSerial())) {
                mMetaResult = metaCacheData;
                clearCache();
                invalidate();
            }
        } else {
            mLoader.addMetaRequestQueue(requestParam);
        }
    }

    private boolean hasCreateDataList(MapTile mapTile) {
        if (mCreateDataList.isEmpty()) {
            return false;
        }
        for (NTMapTileLoadData data : mCreateDataList) {
            if (data.getTile().equals(mapTile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the renderer to draw again; relies on the GL context's environment being a
     * `NavMapRenderer`.
     */
    private void invalidate() {
        ((NavMapRenderer) mMapGLContext.environment).flush();
    }

    /**
     * Drains the whole pending list in one call and requests a single redraw afterwards.
     */
    private void tryCreateDrawItem(RenderContext renderContext, DatumSettings datumSettings) {
        if (mCreateDataList.isEmpty()) {
            return;
        }
        while (!mCreateDataList.isEmpty()) {
            createDrawData(renderContext, datumSettings);
        }
        invalidate();
    }

    /**
     * Drops pending loads and returns every cached texture except the shared empty one to the pool
     * before emptying the cache.
     */
    public synchronized void clearCache() {
        mCreateDataList.clear();

        Collection<NTAdditionTileItem> collection = mDrawDataCache.values();
        for (NTAdditionTileItem sprite : collection) {
            if (sprite.getTexture() == mEmptyTexture) {
                continue;
            }
            sprite.dispose();
        }
        mDrawDataCache.clear();
    }

    public synchronized void clearMainDataCache(String key) {
        mLoader.clearMainDataCache(key);
    }

    public synchronized NTAdditionTileItem getCacheData(MapTile key) {
        return mDrawDataCache.get(key);
    }

    /**
     * Returns null until metadata has arrived; `level` does not affect the result.
     */
    public synchronized List<String> getCopyright(int level) {
        if (mMetaResult == null) {
            return null;
        }

        return mMetaResult.getMetaInfo().getCopyright();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * Locks the pool itself, as `dispose` does, because clearing the pool and disposal both change
     * its contents.
     */
    public void onUnload() {
        clearCache();
        mEmptyTexture = null;
        synchronized (mTexturePool) {
            mTexturePool.pool.clear();
        }
    }

    public synchronized void setAnnotationMaskEnabled(boolean enable) {
        if (mIsAnnotationMaskEnabled == enable) {
            return;
        }

        mIsAnnotationMaskEnabled = enable;

        clearCache();
    }

    /**
     * A redraw is requested on every change; disabling also releases all cached items.
     */
    public synchronized void setEnabled(boolean enabled) {
        if (mIsEnabled == enabled) {
            return;
        }

        mIsEnabled = enabled;

        invalidate();

        if (!mIsEnabled) {
            clearCache();
        }
    }

    /**
     * The order matters: metadata first, because main requests need it; then requests; then
     * pruning stale pending loads; then texture creation for what remains.
     */
    public synchronized void update(RenderContext renderContext, Environment environment, long requestId, List<MapTile> tileList) {
        if (mLoader == null) {
            return;
        }

        if (!mIsEnabled) {
            return;
        }

        if (mEmptyTexture == null) {
            Bitmap emptyBitmap = Bitmap.createBitmap(2, 2, TextureUtils.bitmapConfig);
            emptyBitmap.eraseColor(Color.TRANSPARENT);
            mEmptyTexture = new TextureSprite(renderContext, emptyBitmap);
            emptyBitmap.recycle();
        }

        // Sized from this frame's tile count, so the tiles listed in one update do not have to
        // evict one another.
        mDrawDataCache.jumpUpCapacity(tileList.size());

        fetchMetaRequestIfNeeded();
        fetchMainRequestIfNeeded(requestId, tileList);
        checkCreateList(requestId, tileList);
        tryCreateDrawItem(renderContext, ((NavMapRenderer) environment).datumSettings);
    }


}
