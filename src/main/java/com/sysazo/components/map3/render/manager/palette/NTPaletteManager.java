/*
 * Loads, caches and swaps native map palettes for each map region, and gives them to the map's
 * render layers. Each camera update runs updatePalette, which follows a fixed order: it applies a
 * pending key change by clearing everything, destroys palettes and textures queued for removal,
 * pushes scale to the palettes when the integer tile zoom changes, builds textures, and then asks
 * the loader for metadata and after that for main data. A region is fetched only after a caller
 * asks for its palette, which adds it to the draw set. Each loaded region gets three native
 * palettes built from the same zip data: one kept in an NTPaletteInfo and bound to layers, and a
 * polygon wrapper and an annotation wrapper that carry per-type paint overrides. Old native
 * objects are queued and freed later in updatePalette rather than freed on the spot.
 */
package com.sysazo.components.map3.render.manager.palette;

import android.graphics.Bitmap;

import app.annotation.SymbolOverlayLayer;
import app.render.building.BuildingLayer;
import render.gl.RenderContext;
import app.map.layer.indoor.IndoorLayer;
import map.labels.LabelLayer;
import app.render2.PaletteLayer;
import app.traffic.AreaType;
import app.traffic.LightingMode;
import app.traffic.MapPaletteType;
import app.traffic.ResidentialZone;
import app.traffic.SignalType;
import app.lorvano.LorvaNoLayer;
import app.map.Environment;
import app.map.NavMapRenderer;
import overlay.road.RoadLayer;
import map.render.sprite.SpriteLayer;
import app.symbol.CollisionSymbolLayer;
import app.overlay3.BitmapTile;

import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.palette.tool.NTPaletteCreator;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteInfo;
import com.sysazo.components.map3.render.manager.palette.type.NTPalettePolygonPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteTextPaint;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.building.NTNvBuildingRenderer;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ranges.RangesKt;

/**
 * パレットを管理するクラス
 */
public class NTPaletteManager extends NTAbstractGLManager {

    /**
     * パレット画像の最大サイズ
     */
    private static final float PALETTE_MAX_DENSITY = 4.0f;

    /**
     * パレット画像の最小サイズ
     */
    private static final float PALETTE_MIN_DENSITY = 0.75f;

    /**
     * Supplies cached metadata and main data. A null result means the data is not loaded yet, and
     * the request is then queued on the loader.
     */
    private final INTPaletteLoader mPaletteLoader;

    /**
     * Scratch camera that is copied from the render camera only when the tile zoom changes;
     * onDestroy frees it.
     */
    private final NTNvCamera mUpdateLayerCamera;
    /**
     * Region to palette info. The info holds the palette bound to layers, its icon and mark
     * textures, and a possibly-outdated flag that makes fetchMainDataIfNeeded request the region
     * again.
     */
    private final Map<NTMapRegion, NTPaletteInfo> mCurrentPaletteMap;
    /**
     * Region to polygon palette wrapper, with the polygon overrides from mPalettePolygonPaintMap
     * already applied.
     */
    private final Map<NTMapRegion, NTNvPaletteWrapper> mMapTilePaletteMap;
    /**
     * Region to annotation palette wrapper, with the symbol and text overrides applied.
     */
    private final Map<NTMapRegion, NTNvPaletteWrapper> mAnnotationPaletteMap;
    /**
     * Regions that callers have asked to draw. The constructor seeds it with the default region;
     * entries are only ever added, and each one is fetched on later frames.
     */
    private final Set<NTMapRegion> mDrawRegionSet;
    private NTMapGLContext.ManagerListener mListener;
    private LabelLayer mAnnotationAlongLineLayer;
    private LorvaNoLayer mLorvaNoLayer;
    private SymbolOverlayLayer mNoteAnnotationLayer;
    private SpriteLayer mOneWayAnnotationLayer;
    private CollisionSymbolLayer mMarkAnnotationLayer;
    private IndoorLayer mIndoorAreaLayer;
    private IndoorLayer mIndoorShapeLayer;
    private IndoorLayer mIndoorPartsLayer;
    private BuildingLayer mBuildingLayer;
    private RoadLayer mRoadLayer;
    /**
     * Density, language, name and worldwide flag used to build load requests; updatePaletteKey
     * replaces it only when it differs.
     */
    private NTPaletteKey mPaletteKey;
    /**
     * Set by updatePaletteKey so that clearAllPalette runs at the start of the next updatePalette,
     * on the render path, instead of in the caller's thread.
     */
    private boolean mIsKeyUpdated;
    /**
     * Null until the first metadata result arrives; while it is null, fetchMainDataIfNeeded
     * returns without requesting anything.
     */
    private NTPaletteMetaInfoGroup mMetaInfoGroup;
    /**
     * Integer tile zoom last pushed to the palettes. Resetting it to MIN_VALUE after a swap or in
     * invalidatePaletteLevel makes the next frame push scale again.
     */
    private int mLatestZoomLevel = Integer.MIN_VALUE;
    private boolean mWorldwideEnable = false;
    /**
     * Combined mode bits from setPaletteTypeMode, kept so that palettes created later in
     * replacePalette start in the current mode.
     */
    private int mLatestPaletteMode;

    /**
     * Native palettes waiting to be destroyed in updatePalette; entries may be null.
     */
    private final List<INTNvPalette> mRemovedPaletteList = new LinkedList<>();
    /**
     * Icon and mark textures waiting to be freed in updatePalette.
     */
    private final List<BitmapTile> mRemovedTextureList = new LinkedList<>();

    /**
     * Override maps are kept separately so that replacePalette can reapply every override to newly
     * created wrappers.
     */
    private final Map<AreaType, NTPalettePolygonPaint> mPalettePolygonPaintMap = new HashMap<>();
    private final Map<SignalType, NTPaletteSymbolPaint> mPaletteSymbolPaintMap = new HashMap<>();
    private final Map<ResidentialZone, NTPaletteTextPaint> mPaletteTextPaintMap = new HashMap<>();

    public NTPaletteManager(NTMapGLContext mapContext, INTPaletteLoader paletteLoader) {
        super(mapContext);
        mPaletteLoader = paletteLoader;
        mUpdateLayerCamera = new NTNvCamera();
        mCurrentPaletteMap = new HashMap<>();
        mMapTilePaletteMap = new HashMap<>();
        mAnnotationPaletteMap = new HashMap<>();
        mDrawRegionSet = new HashSet<>();
        mDrawRegionSet.add(NTMapRegion.createDefaultRegion());
        mPaletteKey = NTPaletteKey.createDefaultKey();
        mIsKeyUpdated = false;
        // Builds the first key from the display density and may set mIsKeyUpdated, so the first
        // frame can start by clearing.
        setResolutionScale(1.0f);
        NTPaletteCreator.deletePalette(mMapGLContext);
    }

    /**
     * Falls back to normal and day mode when the palette layer has none. The NavMapRenderer casts
     * require the environment to be that type, or a ClassCastException is thrown. clearAllPalette
     * and replacePalette dereference the layer fields, so init must run before either of them.
     */
    @Override
    public void init() {
        PaletteLayer paletteLayer = mMapGLContext.getPaletteLayer();
        MapPaletteType mapMode = paletteLayer.currentPalette;
        LightingMode lightingMode = paletteLayer.currentMode;
        // 未設定の場合は通常・昼モードを利用する.
        setPaletteTypeMode(mapMode == null ? MapPaletteType.NORMAL : mapMode,
                lightingMode == null ? LightingMode.DAY : lightingMode);
        mAnnotationAlongLineLayer = getGLLayerHelper().map.fillLayer;
        mLorvaNoLayer = getGLLayerHelper().map.lorvaNoLayer;
        mNoteAnnotationLayer = ((NavMapRenderer) mMapGLContext.environment).polygonLayer;
        mOneWayAnnotationLayer = getGLLayerHelper().map.oneWayAnnotationLayer;
        mMarkAnnotationLayer = ((NavMapRenderer) mMapGLContext.environment).outlineLayer;
        mIndoorAreaLayer = getGLLayerHelper().map.indoorAreaLayer;
        mIndoorShapeLayer = getGLLayerHelper().map.indoorShapeLayer;
        mIndoorPartsLayer = getGLLayerHelper().map.indoorPartsLayer;
        mBuildingLayer = ((NavMapRenderer) mMapGLContext.environment).meshLoaderLayer;
        mRoadLayer = ((NavMapRenderer) mMapGLContext.environment).meshLayer;
    }

    /**
     * キャッシュされているパレットを全て破棄します。
     * 利用済みのパレットも残さずクリアする処理を行います。
     */
    private synchronized void clearAllPalette() {
        // キャッシュの削除.
        mPaletteLoader.resetPaletteOnMemoryCache();

        // 利用済みのパレットのこちらの参照をクリアする.
        synchronized (mAnnotationAlongLineLayer) {
            // Layers drop their references before the palettes are queued, so nothing keeps
            // drawing with a palette that a later frame destroys.
            mAnnotationAlongLineLayer.palette = null;
            mAnnotationAlongLineLayer.invalidate();
        }
        synchronized (mLorvaNoLayer) {
            mLorvaNoLayer.palette = null;
        }
        mIndoorAreaLayer.setPalette(null);
        mIndoorShapeLayer.setPalette(null);
        mIndoorPartsLayer.setPalette(null);
        // The building renderer is reset only when it had a palette, so its cache is not cleared
        // without need.
        if (mBuildingLayer.palette != null) {
            mBuildingLayer.palette = null;
            NTNvBuildingRenderer buildingRenderer = mBuildingLayer.renderer;
            buildingRenderer.setPalette(null);
            buildingRenderer.clearCache();
        }
        mRoadLayer.palette = null;

        // 破棄を予約リストに詰める.
        for (NTPaletteInfo info : mCurrentPaletteMap.values()) {
            mRemovedPaletteList.add(info.getPalette());
            if (info.getIcon() != null) {
                mRemovedTextureList.add(info.getIcon());
            }
            if (info.getMark() != null) {
                mRemovedTextureList.add(info.getMark());
            }
        }
        mRemovedPaletteList.addAll(mMapTilePaletteMap.values());
        mRemovedPaletteList.addAll(mAnnotationPaletteMap.values());

        // マップをクリア.
        mCurrentPaletteMap.clear();
        mMapTilePaletteMap.clear();
        mAnnotationPaletteMap.clear();
    }

    /**
     * パレット本データの取得が必要になった場合、データの取得を行います。
     * 取得後、パレットの生成・表示中のデータの差し替え・破棄の処理を行います。
     */
    private void fetchMainDataIfNeeded() {
        // メタデータが未取得の時は無視.
        if (mMetaInfoGroup == null) {
            return;
        }

        // 本データ取得が行われていない地域の取得のみを行う対象に含める.
        Set<NTMapRegion> requestRegionSet = new HashSet<>(mDrawRegionSet);
        for (NTMapRegion region : mCurrentPaletteMap.keySet()) {
            if (!mCurrentPaletteMap.get(region).getIsPossiblyOutdated()) {
                requestRegionSet.remove(region);
            }
        }

        // 差し替えが必要な地域がない場合、中断.
        if (requestRegionSet.isEmpty()) {
            return;
        }

        for (NTMapRegion region : requestRegionSet) {

            // メタデータから対象表示中の地域の名寄せの取得処理.
            NTPaletteMetaInfo metaInfo = mMetaInfoGroup.getMetaInfo(region.getRegion());
            if (metaInfo == null) {
                continue;
            }

            // メタデータが取得済みの時.
            NTPaletteMainRequestParam param;
            // パレット名からカスタムパレットが拡張されているかチェック.
            if (metaInfo.hasCustomPalette(mPaletteKey.getName())) {
                // キーをそのまま利用して取得.
                param = new NTPaletteMainRequestParam(mPaletteKey, region);
            } else {
                // デフォルトパレットの指定のキー新規に作成して利用.
                NTPaletteKey paletteKey = new NTPaletteKey(
                        mPaletteKey.getDensity(),
                        mPaletteKey.getLang(),
                        metaInfo.getDefaultDetail().getPaletteName(),
                        mWorldwideEnable);
                param = new NTPaletteMainRequestParam(paletteKey, region);
            }

            // On a cache hit the palette is swapped in during this same frame. On a miss the
            // request is queued, and a later frame finds the data in the cache.
            NTPaletteMainRequestResult result = mPaletteLoader.getMainCacheData(param);
            if (result != null) {
                // メインデータが取得済みの場合、パレットを生成し、破棄処理とともに差し替える.
                replacePalette(result);
            } else {
                // メインデータが未取得の場合、キューに追加.
                mPaletteLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * パレットメタデータの取得が必要な場合、データの取得を行います。
     * 取得後、保持しているメタデータを差し替えます。
     */
    private void fetchMetaDataIfNeeded() {

        // メタデータが最新のデータの場合は、処理を中断する.
        if (mMetaInfoGroup != null && mPaletteLoader.isLatestSerial(mMetaInfoGroup)) {
            return;
        }

        NTPaletteMetaRequestParam param;
        // The first constructor argument records whether a metadata group is already held.
        if (mMetaInfoGroup == null) {
            // メタデータが未取得の場合.
            param = new NTPaletteMetaRequestParam(false, mWorldwideEnable, mPaletteKey);
        } else {
            // メタデータが取得済みの場合.
            param = new NTPaletteMetaRequestParam(true, mWorldwideEnable, mPaletteKey);
        }

        NTPaletteMetaRequestResult result = mPaletteLoader.getMetaCacheData(param);
        if (result != null) {

            // メタデータが取得済みの場合、差し替え終了.
            NTPaletteMetaInfoGroup currentMetaInfoGroup = mMetaInfoGroup;
            // The group is replaced only when it differs. The redraw lets a following frame
            // request main data with the new metadata. Palettes already loaded are kept.
            if (currentMetaInfoGroup == null || !currentMetaInfoGroup.equals(result.getMetaInfoGroup())) {
                // メタデータを差し替える.
                mMetaInfoGroup = result.getMetaInfoGroup();
                // 再描画が必要なため、invalidate.
                invalidate();
            }

        } else {
            // データが未取得の場合、キューに追加.
            mPaletteLoader.addMetaRequestQueue(param);
        }
    }

    /**
     * パレットの差し替えを行います。
     * 差し替えに伴い、不要となった古いパレットは破棄され、新たに生成されたパレットを保持します。
     * <p>
     * 1.同じ地域に紐づくパレットを画面表示中のデータとマップキャッシュから取得し予約リストに詰め替え.
     * <p>
     * 2.ネイティブパレットを生成.
     * <p>
     * 3.パレットデータと指示を出したパレット地域をキーとしてマップキャッシュに追加.
     * <p>
     * 4.上記処理の結果新規追加されたネイティブパレットの参照先を差し替え.
     * <p>
     * 5.パレットの表示状態をリセットする
     */
    private synchronized void replacePalette(NTPaletteMainRequestResult result) {
        // The region comes from the request, so the palette is stored under the region that asked
        // for it.
        NTMapRegion region = result.getRequestParam().getRegion();
        // Every old object for this region is queued for destruction first, so each map holds at
        // most one entry per region.
        if (mCurrentPaletteMap.containsKey(region)) {
            NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
            mRemovedPaletteList.add(paletteInfo.getPalette());
            if (paletteInfo.getIcon() != null) {
                mRemovedTextureList.add(paletteInfo.getIcon());
            }
            if (paletteInfo.getMark() != null) {
                mRemovedTextureList.add(paletteInfo.getMark());
            }
            mCurrentPaletteMap.remove(region);
        }
        if (mMapTilePaletteMap.containsKey(region)) {
            mRemovedPaletteList.add(mMapTilePaletteMap.get(region));
            mMapTilePaletteMap.remove(region);
        }
        if (mAnnotationPaletteMap.containsKey(region)) {
            mRemovedPaletteList.add(mAnnotationPaletteMap.get(region));
            mAnnotationPaletteMap.remove(region);
        }

        float density = mMapGLContext.getResources().getDisplayMetrics().density;
        // Three palettes are parsed from the same zip data, and the two boolean flags pick the
        // variant. Only the first is kept in mCurrentPaletteMap, bound to layers and given zoom
        // scale. Any of the three may be null.
        INTNvPalette nvPalette = NTPaletteCreator.loadFromZipData(density, result.getMainInfo().getPaletteData(), true, false);
        INTNvPalette polygonPalette = NTPaletteCreator.loadFromZipData(density, result.getMainInfo().getPaletteData(), false, true);
        INTNvPalette annotationPalette = NTPaletteCreator.loadFromZipData(density, result.getMainInfo().getPaletteData(), false, false);

        // New palettes are switched to the current mode so that they match the palettes already
        // shown.
        setModeToPalette(nvPalette, mLatestPaletteMode);
        setModeToPalette(polygonPalette, mLatestPaletteMode);
        setModeToPalette(annotationPalette, mLatestPaletteMode);

        // The outdated flag is stored with the palette; while it is true, fetchMainDataIfNeeded
        // requests this region again.
        mCurrentPaletteMap.put(region, new NTPaletteInfo(nvPalette, result.getMainInfo().getIsPossiblyOutdated()));

        // When a palette is null, no wrapper is stored, so the region getters keep returning null
        // for that region.
        if (polygonPalette != null) {
            NTNvPaletteWrapper paletteWrapper = new NTNvPaletteWrapper(polygonPalette);
            // Reapplies every stored override, because the new wrapper starts without any.
            for (Map.Entry<AreaType, NTPalettePolygonPaint> entry : mPalettePolygonPaintMap.entrySet()) {
                paletteWrapper.setModifyPolygonPaint(entry.getKey().code, entry.getValue());
            }
            mMapTilePaletteMap.put(region, paletteWrapper);
        }
        if (annotationPalette != null) {
            NTNvPaletteWrapper paletteWrapper = new NTNvPaletteWrapper(annotationPalette);
            for (Map.Entry<SignalType, NTPaletteSymbolPaint> entry : mPaletteSymbolPaintMap.entrySet()) {
                paletteWrapper.setModifyIconPaint(entry.getKey().code, entry.getValue());
            }
            for (Map.Entry<ResidentialZone, NTPaletteTextPaint> entry : mPaletteTextPaintMap.entrySet()) {
                paletteWrapper.setModifyAnnotationPaint(entry.getKey().code, entry.getValue());
            }
            mAnnotationPaletteMap.put(region, paletteWrapper);
        }

        // Only the default region's palette is bound to the shared layers; other regions are
        // reached through the maps.
        if (region.isDefault()) {
            synchronized (mAnnotationAlongLineLayer) {
                mAnnotationAlongLineLayer.palette = nvPalette;
                mAnnotationAlongLineLayer.invalidate();
            }
            synchronized (mLorvaNoLayer) {
                mLorvaNoLayer.palette = nvPalette;
            }
            mIndoorAreaLayer.setPalette(nvPalette);
            mIndoorShapeLayer.setPalette(nvPalette);
            mIndoorPartsLayer.setPalette(nvPalette);
            // The renderer is reset only when the palette actually changes, so its cache survives
            // a rebinding of the same palette.
            if (mBuildingLayer.palette != nvPalette) {
                mBuildingLayer.palette = nvPalette;
                NTNvBuildingRenderer buildingRenderer = mBuildingLayer.renderer;
                buildingRenderer.setPalette(nvPalette);
                buildingRenderer.clearCache();
            }
            mRoadLayer.palette = nvPalette;
        }

        // Makes the next frame push the current zoom scale into the new palette; its textures are
        // built in updateTexture.
        mLatestZoomLevel = Integer.MIN_VALUE;
        invalidate();
    }

    /**
     * パレットのモードを設定する
     */
    private void setModeToPalette(INTNvPalette palette, int paletteMode) {
        // A null palette is ignored. Skipping a mode that already matches avoids a redundant
        // native call.
        if (palette == null) {
            return;
        }
        if (palette.getMode() == paletteMode) {
            return;
        }
        palette.setMode(paletteMode);
    }

    /**
     * パレットの状態をカメラ状態やパレットのキー状態に更新します
     * また、システムの動きに合わせて古くなったパレットを破棄します。
     */
    private void updatePalette(RenderContext context, Environment environment) {
        if (mDrawRegionSet.isEmpty()) {
            return;
        }

        // The key change is applied before the removal lists are processed, so in a frame without
        // a busy create the cleared palettes are destroyed right away.
        if (mIsKeyUpdated) {
            mIsKeyUpdated = false;
            clearAllPalette();
        }

        NTNvCamera renderCamera = ((NavMapRenderer) environment).camera;

        // 予約済みの解放対象を破棄.
        // Destruction waits while the renderer reports a create in progress. The list is kept
        // then, so the palettes are destroyed in a later frame.
        if (!mRemovedPaletteList.isEmpty()
                && !((NTMapGLContext.ListenerImpl) mListener).mapContext.getRenderer().getIsCreateBusy()) {
            // Entries can be null because getPalette, or a failed load, may have queued a null.
            for (INTNvPalette palette : mRemovedPaletteList) {
                if (palette == null) {
                    continue;
                }
                palette.destroy();
            }
            mRemovedPaletteList.clear();
        }

        // 予約済みの解放対象を破棄
        if (!mRemovedTextureList.isEmpty()) {
            // Each texture has its bitmap recycled, its sprite disposed and its geometry passed to
            // setMeshSource, and then its references are nulled. This runs regardless of the
            // create-busy flag.
            for (BitmapTile bitmapTile : mRemovedTextureList) {
                if (bitmapTile == null) {
                    continue;
                }
                if (bitmapTile.bitmap != null) {
                    bitmapTile.bitmap.recycle();
                }
                if (bitmapTile.sprite != null) {
                    bitmapTile.sprite.dispose();
                    bitmapTile.sprite = null;
                }
                context.setMeshSource(bitmapTile.geometry);
                bitmapTile.geometry = null;
            }
            mRemovedTextureList.clear();
        }

        // The float zoom is truncated, so 15.2 and 15.9 both give 15 and do not trigger a push. If
        // no palettes are loaded, the level is not recorded, and the push happens once palettes
        // arrive.
        int tileZoomLevel = (int) renderCamera.getTileZoomLevel();
        if (mLatestZoomLevel != tileZoomLevel) {
            if (!mCurrentPaletteMap.isEmpty()) {
                mLatestZoomLevel = tileZoomLevel;
                mUpdateLayerCamera.set(renderCamera);
                float mapZoomLevel = renderCamera.getTileZoomLevel();
                // The scratch camera gets scale information for the integer level and the
                // renderer's zoom factor. Only the palettes in mCurrentPaletteMap get the
                // resulting mesh scale and zoom; the wrappers do not.
                int renderZoomFactor = ((NavMapRenderer) environment).mapCameraHolder.computeZoomScale(mapZoomLevel);
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(tileZoomLevel, renderZoomFactor);
                for (NTPaletteInfo info : mCurrentPaletteMap.values()) {
                    if (info.getPalette() == null) {
                        continue;
                    }
                    info.getPalette().updateLayer(
                            mUpdateLayerCamera.getMeshScale(),
                            mUpdateLayerCamera.getMeshZoom());
                }
            }
        }

        // Textures are built before fetching, so a palette swapped in during this frame gets its
        // textures on the next frame.
        updateTexture(context);

        // Metadata is fetched first, so that a group replaced in this frame is already used by the
        // main fetch.
        fetchMetaDataIfNeeded();
        fetchMainDataIfNeeded();
    }

    /**
     * 新しいパレットキーを設定する
     */
    private void updatePaletteKey(NTPaletteKey paletteKey) {
        // An equal key is ignored, so repeated setters cause neither a reload nor a redraw.
        if (mPaletteKey.equals(paletteKey)) {
            return;
        }
        // The loader's memory cache is reset now, so later fetches do not return data built for
        // the old key. Clearing the palettes waits for the next frame.
        mPaletteKey = paletteKey;
        mIsKeyUpdated = true;
        mPaletteLoader.resetPaletteOnMemoryCache();
        invalidate();
    }

    /**
     * 表示地域に応じたテクスチャを更新します.
     */
    private void updateTexture(RenderContext context) {
        // テクスチャを更新.
        for (Map.Entry<NTMapRegion, NTPaletteInfo> entry : mCurrentPaletteMap.entrySet()) {
            NTMapRegion region = entry.getKey();
            NTPaletteInfo info = entry.getValue();
            // パレットが更新された際にのみテクスチャを更新する.
            if (info.createTextureIfNeeded(context)) {
                mOneWayAnnotationLayer.textureByRegion.put(region, info.getIcon());
                mMarkAnnotationLayer.renderers.put(region, info.getMark());
                if (region.equals(NTMapRegion.createDefaultRegion())) {
                    mIndoorPartsLayer.icon = info.getIcon();
                }
            }
        }
    }

    /**
     * Synchronized, so the whole per-frame update runs under the manager's lock, and the public
     * setters wait until it finishes.
     */
    @Override
    public synchronized void updateCamera(RenderContext context, Environment environment) {
        super.updateCamera(context, environment);
        updatePalette(context, environment);
    }

    /**
     * フレームワークで利用しているパレット画像を返します。
     *
     * @return パレット画像
     */
    public synchronized Bitmap getIconBitmap(NTMapRegion region) {
        // Returns null for a region that has no palette. Unlike the other getters, it does not add
        // the region to the draw set.
        NTPaletteInfo info = mCurrentPaletteMap.get(region);
        if (info == null || info.getPalette() == null) {
            return null;
        }
        return info.getPalette().getSymbolImage().getBitmap();
    }

    /**
     * ネイティブパレットを返します。
     *
     * @param region Map region
     * @return ネイティブパレット
     */
    public synchronized INTNvPalette getMapTilePaletteByRegion(NTMapRegion region) {
        // Registering the region is a side effect, so asking for a missing palette makes later
        // frames fetch it. The result stays null until the data loads.
        mDrawRegionSet.add(region);
        return mMapTilePaletteMap.get(region);
    }

    /**
     * ネイティブパレットを返します。
     *
     * @param region Map region
     * @return ネイティブパレット
     */
    public synchronized INTNvPalette getAnnotationPaletteByRegion(NTMapRegion region) {
        // Has the same registering side effect as getMapTilePaletteByRegion; returns null until
        // the region's annotation palette exists.
        mDrawRegionSet.add(region);
        return mAnnotationPaletteMap.get(region);
    }

    public synchronized int getPaletteLevel() {
        if (mCurrentPaletteMap.isEmpty()) {
            return -1;
        }
        // The result comes from whichever non-null palette HashMap iteration yields first. It is
        // -1 when no palette is loaded.
        for (NTPaletteInfo info : mCurrentPaletteMap.values()) {
            if (info.getPalette() != null) {
                return info.getPalette().getLayer();
            }
        }
        return -1;
    }

    /**
     * Keeps the density and name and takes the worldwide flag from the current setting. Only a
     * different language triggers a reload.
     */
    public synchronized void setLanguage(String language) {
        updatePaletteKey(new NTPaletteKey(
                mPaletteKey.getDensity(),
                language,
                mPaletteKey.getName(),
                mWorldwideEnable));
    }

    /**
     * 現在のパレットキーに設定されているパレット名を返します。
     */
    public String getCustomPalette() {
        return mPaletteKey.getName();
    }

    /**
     * Changing the name triggers a reload. The name is matched against the metadata in
     * fetchMainDataIfNeeded, and an unmatched name falls back to the region's default palette.
     */
    public synchronized void setCustomPaletteName(String name) {
        updatePaletteKey(new NTPaletteKey(
                mPaletteKey.getDensity(),
                mPaletteKey.getLang(),
                name,
                mWorldwideEnable));
    }

    /**
     * カスタムパレットの指定を解除します。
     */
    public void clearCustomPalette() {
        setCustomPaletteName("");
    }

    /**
     * Unlike key changes, the palettes are cleared at once, in the caller's thread. A repeated
     * value returns early.
     */
    public synchronized void setEnableWorldwideMap(boolean enable) {
        if (mWorldwideEnable == enable) {
            return;
        }
        mWorldwideEnable = enable;
        clearAllPalette();
    }

    /**
     * updatePalette casts this listener to ListenerImpl whenever palettes are queued for
     * destruction, so it must be of that type before then.
     */
    public void setListener(NTMapGLContext.ManagerListener listener) {
        mListener = listener;
    }

    public synchronized void setResolutionScale(float scale) {
        // Scaled density is clamped to the range 0.75 to 4.0. For example, density 3.0 at scale
        // 2.0 gives 6.0, which becomes 4.0, and density 0.5 at scale 1.0 becomes 0.75.
        float density = mMapGLContext.getResources().getDisplayMetrics().density * scale;
        density = RangesKt.coerceIn(density, PALETTE_MIN_DENSITY, PALETTE_MAX_DENSITY);
        updatePaletteKey(new NTPaletteKey(
                density,
                mPaletteKey.getLang(),
                mPaletteKey.getName(),
                mWorldwideEnable));
    }

    /**
     * 指定地域で利用されているパレットを返します。
     */
    public synchronized INTNvPalette getRegionPalette(NTMapRegion region) {
        // The region is added to the draw set only when it has no palette yet. A loaded region
        // returns its palette, which may still be null.
        NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
        if (paletteInfo != null) {
            return paletteInfo.getPalette();
        }
        mDrawRegionSet.add(region);
        return null;
    }

    /**
     * Null arguments are ignored. The paint is stored for wrappers created later and applied to
     * every existing polygon wrapper, with a redraw only when there are wrappers.
     */
    public synchronized void setModifyPalettePaint(AreaType type, NTPalettePolygonPaint paint) {
        if (paint == null || type == null) {
            return;
        }
        mPalettePolygonPaintMap.put(type, paint);
        if (!mMapTilePaletteMap.isEmpty()) {
            for (NTMapRegion region : mMapTilePaletteMap.keySet()) {
                mMapTilePaletteMap.get(region).setModifyPolygonPaint(type.code, paint);
            }
            invalidate();
        }
    }

    /**
     * Removing the override from the map stops it being applied to new wrappers; existing wrappers
     * have it removed at once.
     */
    public synchronized void removeModifyPalettePaint(AreaType type) {
        if (type == null) {
            return;
        }
        mPalettePolygonPaintMap.remove(type);
        if (!mMapTilePaletteMap.isEmpty()) {
            for (NTMapRegion region : mMapTilePaletteMap.keySet()) {
                mMapTilePaletteMap.get(region).removeModifyPolygonPaint(type.code);
            }
            invalidate();
        }
    }

    /**
     * Symbol overrides go to the annotation wrappers and follow the same store-then-apply rule as
     * the polygon overrides.
     */
    public synchronized void setModifyPaletteSymbolPaint(SignalType type, NTPaletteSymbolPaint paint) {
        if (type == null || paint == null) {
            return;
        }
        mPaletteSymbolPaintMap.put(type, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (NTMapRegion region : mAnnotationPaletteMap.keySet()) {
                mAnnotationPaletteMap.get(region).setModifyIconPaint(type.code, paint);
            }
            invalidate();
        }
    }

    /**
     * The override is removed both from the map and from each annotation wrapper, keeping the two
     * in step.
     */
    public synchronized void removeModifyPaletteSymbolPaint(SignalType type) {
        if (type == null) {
            return;
        }
        mPaletteSymbolPaintMap.remove(type);
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (NTMapRegion region : mAnnotationPaletteMap.keySet()) {
                mAnnotationPaletteMap.get(region).removeIconPaint(type.code);
            }
            invalidate();
        }
    }

    /**
     * Text overrides are keyed by zone code and go to the annotation wrappers; a null wrapper is
     * skipped.
     */
    public synchronized void setModifyPaletteTextPaint(ResidentialZone zone, NTPaletteTextPaint paint) {
        if (zone == null || paint == null) {
            return;
        }
        mPaletteTextPaintMap.put(zone, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (NTMapRegion region : mAnnotationPaletteMap.keySet()) {
                NTNvPaletteWrapper paletteWrapper = mAnnotationPaletteMap.get(region);
                if (paletteWrapper != null) {
                    paletteWrapper.setModifyAnnotationPaint(zone.code, paint);
                }
            }
            invalidate();
        }
    }

    /**
     * Removes the zone's text override from the map and from every annotation wrapper that exists.
     */
    public synchronized void removeModifyPaletteTextPaint(ResidentialZone zone) {
        if (zone == null) {
            return;
        }
        mPaletteTextPaintMap.remove(zone);
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (NTMapRegion region : mAnnotationPaletteMap.keySet()) {
                NTNvPaletteWrapper paletteWrapper = mAnnotationPaletteMap.get(region);
                if (paletteWrapper != null) {
                    paletteWrapper.removeAnnotationPaint(zone.code);
                }
            }
            invalidate();
        }
    }

    /**
     * 無効化されているパレットレベルを再設定する際に呼び出す
     */
    public synchronized void invalidatePaletteLevel() {
        // Makes the next updatePalette push scale to the palettes even when the tile zoom has not
        // changed.
        mLatestZoomLevel = Integer.MIN_VALUE;
    }

    public synchronized void setPaletteTypeMode(MapPaletteType mapMode, LightingMode lightingMode) {
        // The two codes are OR-ed into one int, so each code keeps its own bits only when the
        // codes do not overlap; for example, 0x10 | 0x02 gives 0x12. Existing palettes and
        // wrappers switch to the new mode, and new palettes get it in replacePalette.
        int mixedPaletteMode = lightingMode.code | mapMode.code;
        mLatestPaletteMode = mixedPaletteMode;
        for (NTPaletteInfo i : mCurrentPaletteMap.values()) {
            setModeToPalette(i.getPalette(), mixedPaletteMode);
        }
        for (INTNvPalette i : mMapTilePaletteMap.values()) {
            setModeToPalette(i, mixedPaletteMode);
        }
        for (INTNvPalette i : mAnnotationPaletteMap.values()) {
            setModeToPalette(i, mixedPaletteMode);
        }
        invalidate();
    }

    @Override
    public synchronized void onUnload() {

        // 予約済みのテクスチャ解放を破棄.
        mRemovedTextureList.clear();

        // テクスチャ生成状態のリセット.
        for (NTPaletteInfo info : mCurrentPaletteMap.values()) {
            // Resetting the texture state makes createTextureIfNeeded report a new texture again,
            // so updateTexture registers fresh textures with the layers.
            info.clearTexture();
        }

        super.onUnload();
    }

    /**
     * These overrides only delegate. Being synchronized, they wait for a running frame update to
     * finish.
     */
    @Override
    public synchronized void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onDestroy() {
        // Wrappers, then infos, then the scratch camera are destroyed directly here instead of
        // being queued, and each map is left empty.
        if (!mMapTilePaletteMap.isEmpty()) {
            for (INTNvPalette paletteWrapper : mMapTilePaletteMap.values()) {
                paletteWrapper.destroy();
            }
            mMapTilePaletteMap.clear();
        }
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (INTNvPalette paletteWrapper : mAnnotationPaletteMap.values()) {
                paletteWrapper.destroy();
            }
            mAnnotationPaletteMap.clear();
        }
        if (!mCurrentPaletteMap.isEmpty()) {
            for (NTPaletteInfo info : mCurrentPaletteMap.values()) {
                info.destroy();
            }
            mCurrentPaletteMap.clear();
        }
        mUpdateLayerCamera.destroy();
        super.onDestroy();
    }
}
