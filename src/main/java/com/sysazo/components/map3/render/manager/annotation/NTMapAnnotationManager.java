/*
 * Keeps map note labels, one-way arrows and mark symbols on screen in step with the camera. Each
 * updateCamera pass works out the visible mesh keys for the current tile zoom, takes cached main
 * data from the loader or queues a request, and hands one renderer task at a time to the executor.
 * The background run adds its objects data to a shared pending list under the manager's monitor.
 * Later passes turn that data into GL textures within a time budget, store the result as an item
 * group in an LRU cache keyed by mesh level, and add or remove its items on the overlay layers. A
 * request id tags every batch, so clearing or refreshing resets it and older results are dropped.
 */
package com.sysazo.components.map3.render.manager.annotation;

import app.annotation.BaseAnnotation;
import app.annotation.IconAnnotation;
import app.annotation.NoteLabel;
import app.annotation.SymbolOverlayLayer;
import app.annotation.TextAnnotation;
import app.color.MeshLevel;
import app.map.Environment;
import app.map.GLCamera;
import app.map.MapViewRelay;
import app.map.NavMapRenderer;
import app.map.control2.MapController;
import app.overlay2.RenderStats;
import app.overlay2.ZoomConverter;
import app.overlay3.TextureSprite;
import app.render2.GLEvent;
import app.render2.RouteTouchHandler;
import app.symbol.CollisionSymbolLayer;
import app.symbol.SymbolItem;
import app.traffic.MapDrawPriority;
import app.traffic.PaletteRefreshStyle;
import app.traffic.SignalType;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;

import map.annotation.AnnotationLayer;
import map.annotation.BitmapAnnotation;
import map.annotation.ImageAnnotation;
import map.annotation.PointAnnotation;
import map.annotation.RegionAnnotation;
import map.mesh.RegistryKey;
import map.render.sprite.PointData;
import map.render.sprite.SpriteLayer;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItem;
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItemGroup;
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRenderer;
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRendererTask;
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData;
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import anim.Animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import geo.LruCache;

import render.gl.FilterMode;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.WrapMode;

import marker.Marker;

public class NTMapAnnotationManager extends NTAbstractGLManager implements BaseAnnotation.OnAnnotationClickListener, NoteLabel.NoteLabelListener {

    /**
     * Means that no batch is active. updateAnnotation replaces it with System.nanoTime() on its
     * next pass, and objects data whose id differs from mRequestId is then discarded by the
     * executor callback, createItem and hasCreateList.
     */
    private static final int NO_REQUEST_ID = -1;
    /**
     * Stored in mLatestZoomLevel by the constructor, clearCache and setMaxScale so that the next
     * updateAnnotation fails its same-zoom test and recomputes the mesh set through the work
     * camera.
     */
    private static final int UNKNOWN_ZOOM_LEVEL = Integer.MIN_VALUE;

    /**
     * MIN_SCALE and DEFAULT_MAX_SCALE bound the render scale. setMaxScale clamps its argument to
     * [-1, 4], and updateAnnotation keeps the pixel scale from floatToPixels inside [MIN_SCALE,
     * mMaxScale] before it picks meshes.
     */
    private static final int MIN_SCALE = -1;
    private static final int DEFAULT_MAX_SCALE = 4;

    /**
     * テクスチャ作成用の閾値（ナノ秒）
     *
     * <p>
     * 描画負荷を一定にするためにテクスチャを作成する時間に閾値を設ける。<br>
     * 逐次作成テクスチャは下記のフローで一定の待ち時間後に作成される。<br>
     * invalidate <br>
     * ↓<br>
     * updateAnnotation <br>
     * ↓<br>
     * invalidate <br>
     * ↓<br>
     * updateAnnotation <br>
     * ……<br>
     * </p>
     */
    private static final float TEXTURE_CREATE_TIME = 5000000f;

    /** 線沿い注記優先時のカリング閾値 */
    private static final int ALONGLINE_CULLING_THRESHOLD = 501;

    /** アノテーションキャッシュの初期メッシュ数 */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /** アノテーション多重生成チェック用 */
    private boolean mIsBusy;

    /** インフォウィンドレイヤー */
    private SymbolOverlayLayer mNoteAnnotationLayer;

    /** インフォウィンドレイヤー(線沿い注記後) */
    private SymbolOverlayLayer mAfterAlongLineNoteAnnotationLayer;

    /** 一方通行レイヤー */
    private SpriteLayer mOneWayAnnotationLayer;

    /** マークレイヤー */
    private CollisionSymbolLayer mMarkAnnotationLayer;

    /** アノテーションキャッシュ */
    private LruCache<MeshLevel, NTMapAnnotationItemGroup> mAnnotationCache;

    /** キャッシュから削除するリスト */
    private List<NTMapAnnotationItemGroup> mRemoveCacheItemList = new LinkedList<>();

    /** アンテーション追加したメッシュリスト */
    private List<MeshLevel> mAddMeshList = new LinkedList<>();

    /** アンテーション取り外ししたメッシュリスト */
    private List<MeshLevel> mRemoveMeshList = new LinkedList<>();

    /** 現在のアノテーション配置済のメッシュリスト */
    private List<MeshLevel> mShowMeshList;

    /** 現在のズームレベル */
    private int mLatestZoomLevel;

    /** 一時的カメラ */
    private final GLCamera mUpdateLayerCamera;

    /** レンダリングタスクは作成済みインプットデータ。 */
    private LinkedHashSet<NTMapAnnotationRendererTask> mRendererTaskSet = new LinkedHashSet<>();

    /** 逐次作成するアノテーションリスト */
    private List<NTMapAnnotationObjectsData> mCreateObjectsDataList = new LinkedList<>();

    /** アノテーション最大スケール */
    private int mMaxScale;

    /** パレット変更時の処理スタイル */
    private PaletteRefreshStyle mPaletteRefreshStyle;

    /** アノテーションローダ */
    private INTMapAnnotationLoader mAnnotationLoader;

    /** アノテーションローダキー */
    private NTMapAnnotationKey mAnnotationKey;

    /** アノテーション表示済みメッシュマップ（インフォウィンドMap） */
    private final Map<MeshLevel, LinkedList<BaseAnnotation>> mShowNoteAnnotationMap;

    /** アノテーション表示済みメッシュマップ（一方通行Map） */
    private final Map<MeshLevel, LinkedList<PointData>> mShowOneWayAnnotationMap;

    /** アノテーション表示済みメッシュマップ（マークMap） */
    private final Map<MeshLevel, LinkedList<SymbolItem>> mShowMarkAnnotationMap;

    /** アノテーションレンダラー */
    private NTMapAnnotationRenderer mAnnotationRenderer;

    /** リクエストID */
    private long mRequestId;

    /** パレットマネージャ */
    private NTPaletteManager mPaletteManager;

    /** 処理終了済みのフラグ */
    private boolean mIsDestroy;

    /** マップステータスヘルパー */
    private final ZoomConverter mMapStatusHelper;

    /* リクエストで取得したアノテーションのメタ情報 */
    private NTMapAnnotationMetaRequestResult mMetaResult;

    /** 実行スレッド。 */
    private final ExecutorService mExecutor;

    /** クリックリスナー */
    private MapController.OverlayListener mAnnotationClickListener;

    /** クリック可能フラグ */
    private boolean mClickable;

    /** リソースに割り振るアニメーション有効/無効のフラグ */
    private boolean mAnimationEnabled;

    /** オフラインモード */
    private boolean mIsLocalMode;

    /** 地図描画優先度 */
    private MapDrawPriority mDrawPriority;

    /** 現在描画中の地域 */
    private Set<NTMapRegion> mDrawingRegionSet;

    /** 経路上誇張属性セットが変更されたか */
    private boolean mIsNeedAlongRouteEmphasisCodeUpdate;

    /** 経路上誇張対象の属性セット */
    private final Set<SignalType> mAlongRouteEmphasisAttributeSet;

    /** 経路上誇張対象のNTJコードセット */
    private final Set<Long> mAlongRouteEmphasisCodeSet;

    /** 経路上誇張対象の拡大率 */
    private float mAlongRouteEmphasisScale = 1.5f;

    /** 経路ハンドラ */
    private RouteTouchHandler mRouteHandler;

    /** 線沿い注記を優先するか */
    private boolean mIsAnnotationAlongLinePrioritize;

    /**
     * コンストラクタ
     *
     * @param context                   アプリケーションコンテキスト
     * @param annotationLoader          ローダ
     * @param exeService                リクエストキュー。
     */
    public NTMapAnnotationManager(NTMapGLContext context, INTMapAnnotationLoader annotationLoader,
                               ExecutorService exeService) {
        // Only dependencies and defaults are set here. The layer fields stay null until init runs,
        // and updateLayer, removeAnnotationItem and clearShowItems dereference them, so init must
        // come before any updateCamera or clear call that finds items on screen.
        super(context);
        mExecutor = exeService;
        mShowMeshList = new LinkedList<>();
        mAnnotationLoader = annotationLoader;
        mPaletteManager = context.getPaletteManager();
        mAnnotationRenderer = new NTMapAnnotationRenderer();
        // The renderer reaches the palette manager through this listener. Both callbacks skip the
        // lookup for an empty region and return null in that case.
        mAnnotationRenderer.setListener(new NTMapAnnotationRenderer.NTMapAnnotationRendererListener() {
            @Override
            public INTNvPalette getCurrentPalette(NTMapRegion region) {
                INTNvPalette palette = null;
                if (!region.isEmpty()) {
                    palette = mPaletteManager.getRegionPalette(region);
                }
                return palette;
            }

            @Override
            public INTNvPalette getDrawPalette(NTMapRegion region) {
                INTNvPalette palette = null;
                if (!region.isEmpty()) {
                    palette = mPaletteManager.getAnnotationPaletteByRegion(region);
                }
                return palette;
            }
        });
        // The renderer's camera holder serves as the zoom converter for floatToPixels, and
        // onDrawStart also goes through its map field to reach the map model.
        mMapStatusHelper = ((NavMapRenderer) context.environment).mapCameraHolder;
        // Room for a single mesh at first. Each updateAnnotation pass calls jumpUpCapacity with
        // twice the visible mesh count, so 9 visible meshes ask for 18 groups.
        mAnnotationCache = new LruCache<>(DEFAULT_CACHE_SIZE);
        // Evicted groups are only queued here, under the manager lock, because dispose needs a
        // RenderContext. The next updateAnnotation disposes them, and the invalidate call asks for
        // that pass.
        mAnnotationCache.setListener(new LruCache.LeavedEntryListener<MeshLevel, NTMapAnnotationItemGroup>() {
            @Override
            public void onLeavedEntry(Map.Entry<MeshLevel, NTMapAnnotationItemGroup> entry) {
                synchronized (NTMapAnnotationManager.this) {
                    mRemoveCacheItemList.add(entry.getValue());
                }
                invalidate();
            }
        });
        // No batch is active at start, so the first updateAnnotation stamps a fresh id. The
        // setClickable(false) call returns at once because mClickable already starts out false.
        setRequestId(NO_REQUEST_ID);
        setClickable(false);
        // Each map links a displayed mesh level to the exact list handed to its layer. The same
        // list is passed back later to removeLabels, removeItems or removeSymbols when the mesh
        // leaves the screen.
        mShowMarkAnnotationMap = Collections.synchronizedMap(new HashMap<MeshLevel, LinkedList<SymbolItem>>());
        mShowOneWayAnnotationMap = Collections.synchronizedMap(new HashMap<MeshLevel, LinkedList<PointData>>());
        mShowNoteAnnotationMap = Collections.synchronizedMap(new HashMap<MeshLevel, LinkedList<BaseAnnotation>>());
        mUpdateLayerCamera = new GLCamera();
        // The default key supplies the language, prefer-default and worldwide values. setLanguage
        // and setEnableWorldwideMap replace the key and then clear the cache.
        mAnnotationKey = NTMapAnnotationKey.createDefaultKey();
        mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL;
        mIsBusy = false;
        mIsLocalMode = false;
        mMaxScale = DEFAULT_MAX_SCALE;
        // notifyPaletteEvent branches on the ordinal of this style whenever the palette type mode
        // changes.
        mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR;
        mDrawingRegionSet = new HashSet<>();
        mAlongRouteEmphasisAttributeSet = new HashSet<>();
        mAlongRouteEmphasisCodeSet = new HashSet<>();
        mIsAnnotationAlongLinePrioritize = false;
    }

    /**
     * Passes the animation to the map model as its overlay. The holder's map must be a
     * MapViewRelay, or the cast throws ClassCastException.
     */
    @Override
    public void onDrawStart(final Animation arg) {
        ((MapViewRelay) mMapStatusHelper.map).$map.mapModel.setOverlay(arg);
    }

    @Override
    public void onChangeStatus() {
        invalidate();
    }

    /**
     * Binds the overlay layers and the route handler. The two note layers receive the
     * before-along-line and after-along-line label lists of each group in updateLayer.
     */
    @Override
    public void init() {
        mRouteHandler = mMapGLContext.getRouteTouchHandler();

        mNoteAnnotationLayer = ((NavMapRenderer) mMapGLContext.environment).polygonLayer;
        mOneWayAnnotationLayer = getGLLayerHelper().map.oneWayAnnotationLayer;
        mMarkAnnotationLayer = ((NavMapRenderer) mMapGLContext.environment).outlineLayer;
        mAfterAlongLineNoteAnnotationLayer = ((NavMapRenderer) mMapGLContext.environment).plainPolygonLayer;
    }

    @Override
    public synchronized void onDestroy() {
        // The flag is set first so that every later updateAnnotation returns at once. The cache is
        // then cleared, and the renderer and the work camera are released.
        mIsDestroy = true;
        mIsBusy = false;
        clearCache();
        mAnnotationRenderer.destroy();
        mUpdateLayerCamera.destroy();
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        clearCache();
        super.onPause();
    }

    @Override
    public void onUnload() {
        // Also empties the disposal queue, including the groups that clearCache has just put into
        // it.
        clearCache();
        mRemoveCacheItemList.clear();
        super.onUnload();
    }

    @Override
    public synchronized void onStop() {
        clearCache();
        super.onStop();
    }

    /**
     * パレット変更イベント
     * @param intent
     */
    private void notifyPaletteEvent(final Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE")) {
            // 処理スタイルの定義順で分岐する
            switch (mPaletteRefreshStyle.ordinal()) {
                // Ordinal 0 drops every cached group and the batch id through clearCache. Ordinal
                // 1 keeps the groups on screen but flags them for rebuild through refreshCache.
                // Any other style changes nothing, and all three still invalidate.
                case 0:
                    clearCache();
                    break;
                case 1:
                    refreshCache();
                    break;
                default:
                    break;
            }
            invalidate();
        }

        // A new palette file always clears the whole cache, whatever the refresh style is.
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")) {
            clearCache();
            invalidate();
        }
    }

    /**
     * 経路上のアノテーションを拡大するか否かを再適用
     */
    private synchronized void applyAlongRouteEmphasisToAllNoteLabel() {
        // Walks every cached group, shown or not, so a group that reaches the layers later already
        // carries the right scale.
        for (Map.Entry<MeshLevel, NTMapAnnotationItemGroup> entry : mAnnotationCache.entrySet()) {
            final List<BaseAnnotation> itemList = entry.getValue().getNoteLabelList();
            for (BaseAnnotation item : itemList) {
                applyAlongRouteEmphasisToNoteLabel(item);
            }
        }
    }

    /**
     * アノテーション項目に経路上アノテーションの拡大が必要か判定して反映
     *
     * @param item 対象のアノテーション項目
     */
    private void applyAlongRouteEmphasisToNoteLabel(final BaseAnnotation item) {
        // The scale is recomputed from scratch each time, so a label whose code left the target
        // set or whose position is no longer near the route goes back to 1.
        if (isAlongRouteEmphasisObject(item.getMapAnnotationObject().getAnnotationData())) {
            item.scale = mAlongRouteEmphasisScale;
        } else {
            item.scale = 1f;
        }
    }

    /**
     * アノテーション更新処理
     *
     * @param gl  ポリゴン描画を行うオブジェクト
     * @param arg 描画環境
     */
    private void updateAnnotation(final RenderContext gl, final Environment arg) {
        if (mIsDestroy) {
            return;
        }

        // A cleared or refreshed cache leaves NO_REQUEST_ID behind, so a new batch id is taken
        // from System.nanoTime() here.
        if (mRequestId == NO_REQUEST_ID) {
            setRequestId(System.nanoTime());
        }

        // Emphasis codes are updated before metadata is fetched. Fetching can call refreshCache,
        // which sets the id back to NO_REQUEST_ID.
        updateAlongRouteEmphasisCodeIfNeeded();
        // 必要に応じてメタデータを取得する
        fetchMetaRequestIfNeeded();

        // This second check catches that reset. When new metadata arrived in this pass, the pass
        // ends and the next one stamps a fresh id.
        if (mRequestId == NO_REQUEST_ID) {
            return;
        }

        final NavMapRenderer navMapRenderer = (NavMapRenderer) arg;
        final NTNvCamera camera = navMapRenderer.camera;
        // The integer part of the tile zoom keys every MeshLevel built in this pass, so a zoom of
        // 15.7 gives 15.
        final int zoomLevel = (int) camera.getTileZoomLevel();

        // マップステータスからレンダースケールを取得
        String[] serviceNameNoCordinates;
        final float zoomLevelFloat = camera.getTileZoomLevel();
        final int zoomRender = mMapStatusHelper.floatToPixels(zoomLevelFloat);

        // Fast path: the same integer zoom as last time and a scale inside [MIN_SCALE, mMaxScale]
        // reuse the renderer's own mesh array. Otherwise the work camera copies the live camera
        // and its scale is clamped. With mMaxScale 2 and zoomRender 3 it is set to scale 2, and
        // calcDrawRectMeshArray returns the meshes for that scale. An in-range scale still uses
        // the renderer's array.
        if ((mLatestZoomLevel == zoomLevel) && (mMaxScale >= zoomRender) && (MIN_SCALE <= zoomRender)) {
            //前回とz値が同じでスケールがかわっていなければ同じ
            serviceNameNoCordinates = navMapRenderer.getMeshArray();
        } else {
            // zoomLevelから必要なrenderScaleのメッシュを求める
            mLatestZoomLevel = zoomLevel;
            // Working on a copy leaves the live camera untouched while its scale is overridden.
            // The copy's mesh scale and mesh zoom are later stored in each renderer task.
            mUpdateLayerCamera.set(camera);

            if (mMaxScale < zoomRender) {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel, mMaxScale);
                serviceNameNoCordinates = mUpdateLayerCamera.calcDrawRectMeshArray();
            } else if (MIN_SCALE > zoomRender) {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel, MIN_SCALE);
                serviceNameNoCordinates = mUpdateLayerCamera.calcDrawRectMeshArray();
            } else {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel, zoomRender);
                serviceNameNoCordinates = navMapRenderer.getMeshArray();
            }
        }

        // アノテーション表示対象メッシュを算出
        if (null != serviceNameNoCordinates && 0 != serviceNameNoCordinates.length) {
            final LinkedList<MeshLevel> meshKeyList = new LinkedList<>();
            for (final String meshKey : serviceNameNoCordinates) {
                // Null entries are skipped. If every entry is null, the pass ends early.
                if (null != meshKey) {
                    meshKeyList.add(new MeshLevel(meshKey, zoomLevel));
                }
            }

            if (meshKeyList.isEmpty()) {
                return;
            }

            // Asks the cache for room for twice the visible meshes, so 12 visible meshes ask for
            // 24 groups. Any group the LRU evicts goes through the listener into the disposal
            // queue.
            mAnnotationCache.jumpUpCapacity(meshKeyList.size() * 2);

            // Order matters here. Pending data for meshes that left the view is dropped first,
            // then off-screen groups flagged for refresh are removed, and only then is the
            // disposal queue drained. Groups removed by these two steps are therefore disposed in
            // this same pass.
            checkCreateList(meshKeyList);
            checkMeshCache(meshKeyList);

            // Disposal needs the RenderContext, so it happens here rather than at eviction or
            // clear time.
            if (!mRemoveCacheItemList.isEmpty()) {
                for (NTMapAnnotationItemGroup removeAnnotationItemGroup : mRemoveCacheItemList) {
                    removeAnnotationItemGroup.dispose(gl);
                }
                mRemoveCacheItemList.clear();
            }

            // Builds cached groups from objects data the executor has delivered. It then
            // invalidates, so later passes continue work cut short by the texture time budget.
            tryCreateItem(gl);

            // アノテーションのMeshの差分を補正し、表示に追加する
            Set<MeshLevel> meshLevelSet = new LinkedHashSet<>();
            updateLayer(meshKeyList, meshLevelSet);

            // アノテーションの描画統計情報(割合)の更新
            RenderStats.StatKind kind = RenderStats.StatKind.ANNOTATION;
            int size = meshKeyList.size();
            RenderStats stats = navMapRenderer.renderModeHolder;
            stats.statValues.put(kind, (float) size);

            int cache = 0;
            for (MeshLevel meshKey : meshKeyList) {
                if (hasMeshCache(meshKey)) {
                    cache++;
                }
            }
            // meshKeyList was checked to be non-empty above, so this division is never by zero.
            float ratio = (float) cache / (float) meshKeyList.size();
            Map<RenderStats.StatKind, Float> ratios = stats.statValues;
            ratios.put(kind, ratio);

            // Main data is requested only once metadata exists. Until fetchMetaRequestIfNeeded
            // gets a result, no renderer task is created and meshes stay pending.
            if (mMetaResult != null) {
                int scale = mUpdateLayerCamera.getMeshScale();
                float zoom = mUpdateLayerCamera.getMeshZoom();

                for (MeshLevel meshLevel : meshLevelSet) {
                    //キューに登録されている場合は再度登録しない
                    if (isWaitingRenderer(meshLevel)) {
                        continue;
                    }
                    //アノテーション要求データの方をメッシュレベルにあわせて生成する。
                    NTMapAnnotationMainRequestParam param = new NTMapAnnotationMainRequestParam(meshLevel.meshName,
                            mAnnotationKey, mIsLocalMode, mDrawPriority);
                    NTMapAnnotationMainRequestResult result = mAnnotationLoader.getMainCacheData(param);
                    if (null != result) {
                        mMapGLContext.notifyListeners(RegistryKey.ACTION_COPYRIGHT_REFRESH);
                        mRendererTaskSet.add(new NTMapAnnotationRendererTask(meshLevel, result, scale, zoom));
                    } else {
                        //キャッシュがないときだけキューに登録。
                        mAnnotationLoader.addMainRequestQueue(param);
                    }
                }
            }

            // Starts at most one background conversion per call.
            tryCreateAnnotationObjectsData();
        }
    }

    /**
     * 初期化したレンダラータスクがあったときに呼ばれるメソッド。
     */
    private void tryCreateAnnotationObjectsData() {
        // Only one conversion runs at a time. mIsBusy is set below and cleared at the end of the
        // executor run, and the renderer must not hold a task of its own.
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }

        if (mRendererTaskSet.isEmpty()) {
            return;
        }

        if (mAnnotationRenderer.hasRendererTask()) {
            return;
        }

        mIsBusy = true;

        //レンダービルダーの組み立て
        // 1つずつレンダータスクをコンバータに渡す
        Iterator<NTMapAnnotationRendererTask> iterator = mRendererTaskSet.iterator();
        // Takes the oldest task in insertion order and removes it from the set before handing it
        // to the renderer.
        final NTMapAnnotationRendererTask rendererTask = iterator.next();
        iterator.remove();

        // The current id is captured and passed to the renderer. The id of the first result is
        // later compared with mRequestId, so a clear or refresh during the run drops the result.
        final long requestId = mRequestId;
        mAnnotationRenderer.addRendererTask(rendererTask);

        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<NTMapAnnotationObjectsData> annotationObjectsDataList = null;
                try {
                    annotationObjectsDataList = mAnnotationRenderer.createAnnotationTask(requestId);
                } catch (NullPointerException e) {
                    // 生成に失敗した場合は結果なしとして扱う
                }
                // Only the first entry's id is checked, so the whole list is kept or dropped
                // together. The add runs under the manager lock, which updateCamera and clearCache
                // also hold.
                if (annotationObjectsDataList != null && !annotationObjectsDataList.isEmpty()) {
                    synchronized (NTMapAnnotationManager.this) {
                        NTMapAnnotationObjectsData objectsData = annotationObjectsDataList.get(0);
                        if (objectsData.getRequestId() == mRequestId) {
                            mCreateObjectsDataList.addAll(annotationObjectsDataList);
                        }
                    }
                    invalidate();
                }
                // Reached after a normal run and after a caught NullPointerException alike, so an
                // empty or failed run lets a later pass start the next task.
                mIsBusy = false;
            }
        });
    }

    /**
     * アノテーションの作成処理
     * @param gl
     */
    private void tryCreateItem(final RenderContext gl) {
        // Invalidating after each attempt keeps passes coming until the pending list drains, as
        // the flow described on TEXTURE_CREATE_TIME requires.
        if (mCreateObjectsDataList.isEmpty()) {
            return;
        }
        createItem(gl);
        invalidate();
    }

    /**
     * アノテーション作成
     * @param gl
     */
    private void createItem(final RenderContext gl) {
        if (mCreateObjectsDataList.isEmpty()) {
            return;
        }
        // The group built below is stored under the first pending entry's mesh level.
        MeshLevel createMeshPaletteLevel = mCreateObjectsDataList.get(0).getMeshPaletteLevel();

        // If that mesh already has a cached group, as it does after refreshCache, this pass only
        // removes the old group from the cache and the layers. The pending data is left for the
        // next pass to build.
        if (mAnnotationCache.containsKey(createMeshPaletteLevel)) {
            removeAnnotationItem(createMeshPaletteLevel);
        } else {
            // The textures of every entry are built before any entry is taken from the list, so a
            // timeout on a later entry cannot drop the entries already built into the group.
            for (NTMapAnnotationObjectsData objectsData : mCreateObjectsDataList) {
                if (null != objectsData && mRequestId == objectsData.getRequestId()
                        && !createNoteTexture(gl, objectsData.getAnnotationObjects().getNoteList())) {
                    return;
                }
            }
            final NTMapAnnotationItemGroup annotationItemGroup = new NTMapAnnotationItemGroup();
            for (Iterator<NTMapAnnotationObjectsData> it = mCreateObjectsDataList.iterator(); it.hasNext(); ) {
                NTMapAnnotationObjectsData objectsData = it.next();
                if (null == objectsData) {
                    it.remove();
                    return;
                }

                // Data from an older batch is removed and handed to removeCreateData, so its
                // textures are queued for disposal.
                if (mRequestId != objectsData.getRequestId()) {
                    it.remove();
                    removeCreateData(objectsData);
                    return;
                }

                // The loop above has already made these textures, so this call finds each icon set
                // and skips it.
                if (!createNoteTexture(gl, objectsData.getAnnotationObjects().getNoteList())) {
                    //タイムアウト
                    return;
                }
                NTMapAnnotationItem itemGroup = new NTMapAnnotationItem();

                // With along-line priority on, the note labels are added with
                // ALONGLINE_CULLING_THRESHOLD as an extra argument. The flag is read when a group
                // is built, so changing it affects only groups built afterwards.
                if (mIsAnnotationAlongLinePrioritize) {
                    itemGroup.addNoteLabelList(createNoteAnnotation(objectsData.getMeshPaletteLevel(), objectsData.getAnnotationObjects().getNoteList()), ALONGLINE_CULLING_THRESHOLD);
                } else {
                    itemGroup.addNoteLabelList(createNoteAnnotation(objectsData.getMeshPaletteLevel(), objectsData.getAnnotationObjects().getNoteList()));
                }

                itemGroup.addOneWayItemList(createOneWayAnnotation(objectsData.getAnnotationObjects().getOneWayList()));
                itemGroup.addMarkItemList(createMarkAnnotation(objectsData.getAnnotationObjects().getMarkList()));
                annotationItemGroup.addAnnotationItem(objectsData.getRegion(), itemGroup);
                it.remove();
            }

            // Storing the group may evict another one through the LRU listener. merge then adds 1
            // to the ANNOTATION stat, or sets it to 1 if it is absent.
            mAnnotationCache.put(createMeshPaletteLevel, annotationItemGroup);
            final RenderStats stats = ((NavMapRenderer) mMapGLContext.environment).renderModeHolder;
            stats.statValues.merge(RenderStats.StatKind.ANNOTATION, 1f, Float::sum);
        }
    }

    /**
     * テクスチャ生成
     * @param gl
     * @param list
     */
    private boolean createNoteTexture(final RenderContext gl, final List<AnnotationLayer> list) {
        // Returns false once more than 5 ms (5,000,000 ns) have passed since the start. The check
        // runs before each layer, so at least one layer is processed per call. Textures already
        // made stay on their objects and are skipped when the call is retried.
        long startTime = System.nanoTime();
        for (final AnnotationLayer annotationLayer: list) {
            long currentTime = System.nanoTime();
            if (currentTime - startTime > TEXTURE_CREATE_TIME) {
                invalidate();
                return false;
            }
            setTextObjectTexture(gl, annotationLayer.images);
            setIconObjectTexture(gl, annotationLayer.points);
        }
        return true;
    }

    /**
     * アノテーション表示済みのlayerから削除
     * @param createMeshPaletteLevel
     */
    private void removeAnnotationItem(MeshLevel createMeshPaletteLevel) {
        // Takes the group out of the cache, queues it for disposal and detaches its items from
        // every layer, using the lists recorded when they were shown. A mesh that is not cached
        // changes nothing.
        NTMapAnnotationItemGroup removeObject = mAnnotationCache.remove(createMeshPaletteLevel);
        if (null != removeObject) {
            mRemoveCacheItemList.add(removeObject);
            if (mShowMeshList.contains(createMeshPaletteLevel)) {
                mShowMeshList.remove(createMeshPaletteLevel);
            }

            if (mShowNoteAnnotationMap.containsKey(createMeshPaletteLevel)) {
                // Both note layers receive the full list, because updateLayer split the mesh's
                // labels between them.
                mNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(createMeshPaletteLevel));
                mAfterAlongLineNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(createMeshPaletteLevel));
                mShowNoteAnnotationMap.remove(createMeshPaletteLevel);
            }

            if (mShowOneWayAnnotationMap.containsKey(createMeshPaletteLevel)) {
                mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap.get(createMeshPaletteLevel));
                mShowOneWayAnnotationMap.remove(createMeshPaletteLevel);
            }

            if (mShowMarkAnnotationMap.containsKey(createMeshPaletteLevel)) {
                mMarkAnnotationLayer.removeSymbols(mShowMarkAnnotationMap.get(createMeshPaletteLevel));
                mShowMarkAnnotationMap.remove(createMeshPaletteLevel);
            }
        }
    }

    /**
     * アノテーション表示済みのlayerから削除（createListから削除分）
     * @param objectsData
     */
    private void removeCreateData(NTMapAnnotationObjectsData objectsData) {
        // Wraps the note textures already made for discarded data in throwaway annotations, so the
        // normal group dispose releases them. Objects without a texture are skipped, and one-way
        // and mark data are not included.
        final NTMapAnnotationItemGroup annotationItemGroup = new NTMapAnnotationItemGroup();
        final NTMapAnnotationItem itemGroup = new NTMapAnnotationItem();
        for (final AnnotationLayer annotationLayer: objectsData.getAnnotationObjects().getNoteList()) {
            ArrayList<BaseAnnotation> infoWindowList = new ArrayList<>();
            for (final ImageAnnotation textObject: annotationLayer.images) {
                if (null == textObject.icon) {
                    continue;
                }
                objectsData.getMeshPaletteLevel();
                TextAnnotation item = new TextAnnotation(textObject);
                infoWindowList.add(item);
            }

            for (final PointAnnotation iconObject: annotationLayer.points) {
                if (null == iconObject.icon) {
                    continue;
                }
                objectsData.getMeshPaletteLevel();
                IconAnnotation item = new IconAnnotation(iconObject);
                infoWindowList.add(item);
            }
            itemGroup.addNoteLabelList(infoWindowList);
        }
        annotationItemGroup.addAnnotationItem(objectsData.getRegion(), itemGroup);
        mRemoveCacheItemList.add(annotationItemGroup);
    }

    /**
     * アイコンオブジェクトテクスチャ設定
     *
     * @param gl           gl
     * @param iconObjects  Tileメインメッシュ
     */
    private void setIconObjectTexture(final RenderContext gl, List<PointAnnotation> iconObjects) {
        // Objects that already have a texture are skipped, which keeps repeated calls after a
        // timeout cheap.
        if (null == iconObjects || iconObjects.isEmpty()) {
            return;
        }
        // テクスチャ設定
        final WrapMode DEFAULT_WRAP_PARAM = WrapMode.CLAMP_TO_EDGE;
        final FilterMode DEFAULT_FILTER_PARAM = FilterMode.LINEAR;

        for (final PointAnnotation iconObject : iconObjects) {
            if (null != iconObject.icon) {
                continue;
            }

            // パレットからアイコンを検索
            final Point point = iconObject.position;
            // Cuts the icon from the region's palette sheet, using the object's position as a cell
            // index and its offsets as the cell size.
            Bitmap icon = createIconBitmap(point.x, point.y, iconObject.offsetX, iconObject.offsetY,
                    iconObject.annotationData.getAngle(), iconObject.rotation, iconObject.region);

            final Texture.TextureOptions textureOptions = new Texture.TextureOptions(DEFAULT_WRAP_PARAM, DEFAULT_WRAP_PARAM, DEFAULT_FILTER_PARAM, DEFAULT_FILTER_PARAM);
            final TextureSprite texture = new TextureSprite(gl, icon, textureOptions);

            iconObject.icon = texture;
        }
    }

    /**
     * アノテーションアイコンを生成する
     * @param x 列位置
     * @param y 行位置
     * @param width アノテーションアイコン幅
     * @param height アノテーションアイコン高さ
     * @param angle アノテーション回転角度
     * @param rotation アイコンの拡大率
     * @param regionCode 国コード
     * @return 生成したアイコン
     */
    private Bitmap createIconBitmap(final int x, final int y, final float width, final float height, int angle, float rotation, NTMapRegion regionCode) {
        // The position is a cell index multiplied by the cell size. With x 3, y 2 and a 32 by 32
        // cell, left is 96 and top is 64, and the cell must end inside the sheet at 128 across and
        // 96 down, or null is returned.
        int left = (int) (x * width);
        int top = (int) (y * height);
        Matrix matrix = new Matrix();
        // Negative angles are treated as 0. The rotation argument is used as the scale factor on
        // both axes.
        if (angle < 0) {
            angle = 0;
        }
        matrix.postRotate(angle);
        matrix.postScale(rotation, rotation);

        // A missing or recycled sheet yields null. Otherwise Bitmap.createBitmap applies the
        // matrix with filtering and returns a rotated, scaled copy of the cell.
        Bitmap iconPalette = mPaletteManager.getIconBitmap(regionCode);
        if (null != iconPalette && !iconPalette.isRecycled()) {
            if (iconPalette.getHeight() < top + height) {
                return null;
            }
            if (iconPalette.getWidth() < left + width) {
                return null;
            }
            iconPalette = Bitmap.createBitmap(iconPalette, left, top, (int) width, (int) height, matrix, true);
        } else {
            iconPalette = null;
        }
        return iconPalette;
    }

    /**
     * テキストオブジェクトテクスチャ設定
     *
     * @param gl          gl
     * @param textObjects 文字のオブジェクトリスト
     */
    private void setTextObjectTexture(final RenderContext gl, List<ImageAnnotation> textObjects) {
        // The texture is created before the source bitmap is recycled and cleared. Later calls see
        // the icon set and skip the object, so the cleared bitmap is not read again here.
        if (null == textObjects || textObjects.isEmpty()) {
            return;
        }
        // テクスチャ設定
        for (final ImageAnnotation textObject : textObjects) {
            if (null != textObject.icon) {
                continue;
            }
            final TextureSprite texture = new TextureSprite(gl, textObject.bitmap);
            if (null != textObject.bitmap && !textObject.bitmap.isRecycled()) {
                textObject.bitmap.recycle();
                textObject.bitmap = null;
            }

            textObject.icon = texture;
        }
    }

    /**
     * レンダラーが待ちの状態かチェック
     * @param meshLevel
     * @return
     */
    private boolean isWaitingRenderer(MeshLevel meshLevel) {
        // A mesh counts as waiting if a queued task or the renderer's own task has that mesh
        // level. updateAnnotation uses this so that the same mesh is not queued twice.
        Iterator<NTMapAnnotationRendererTask> iter = mRendererTaskSet.iterator();
        while (iter.hasNext()) {
            NTMapAnnotationRendererTask task = iter.next();
            if (task.getMeshPaletteLevel().equals(meshLevel)) {
                return true;
            }
        }

        if (mAnnotationRenderer.isWaitingRendererTask(meshLevel)) {
            return true;
        }

        return false;
    }

    /**
     * アノテーションオブジェクト削除判定
     *
     * @param meshLevelList 表示するメッシュ
     */
    private void checkCreateList(List<MeshLevel> meshLevelList) {
        // Pending data for a mesh no longer in view is removed and its textures are queued for
        // disposal, so off-screen results are never built into groups.
        for (Iterator<NTMapAnnotationObjectsData> it = mCreateObjectsDataList.iterator(); it.hasNext(); ) {
            NTMapAnnotationObjectsData createObjectsData = it.next();
            if (!meshLevelList.contains(createObjectsData.getMeshPaletteLevel())) {
                it.remove();
                removeCreateData(createObjectsData);
            }
        }
    }

    /**
     * アノテーションキャッシュチェック
     *
     * @param meshLevelList 表示するメッシュ
     */
    private void checkMeshCache(List<MeshLevel> meshLevelList) {
        // Only groups that are both off screen and flagged for refresh are removed. Off-screen
        // groups that are still valid stay cached until the LRU evicts them.
        ArrayList<MeshLevel> cacheRemoveList = new ArrayList<>();
        for (Map.Entry<MeshLevel, NTMapAnnotationItemGroup> entry : mAnnotationCache.entrySet()) {
            if (!meshLevelList.contains(entry.getKey())) {
                NTMapAnnotationItemGroup itemGroup = entry.getValue();
                if (itemGroup.isRefresh()) {
                    cacheRemoveList.add(entry.getKey());
                }
            }
        }

        for (MeshLevel meshLevel : cacheRemoveList) {
            removeAnnotationItem(meshLevel);
        }
    }

    /**
     * 表示済ItemのMeshKeyListを更新する
     * 
     * @param showMeshKeyList 表示中のキーリスト
     * @param pendingMeshLevelSet リクエストを発行するメッシュレベルのSet
     */
    private void updateLayer(List<MeshLevel> showMeshKeyList, Set<MeshLevel> pendingMeshLevelSet) {
        // Works with set differences against mShowMeshList. Removals are shown meshes no longer in
        // view, and additions are visible cached meshes not yet shown. With shown {A, B}, visible
        // {B, C} and C cached, remove is {A} and add is {C}.
        mRemoveMeshList.clear();
        mRemoveMeshList.addAll(mShowMeshList);

        mAddMeshList.clear();

        for (MeshLevel meshKey : showMeshKeyList) {
            if (mAnnotationCache.containsKey(meshKey)) {
                mAddMeshList.add(meshKey);
            }

            // A mesh is requested when it has no valid group, either absent or flagged for
            // refresh, and no pending data of the current batch. A refreshed group stays on screen
            // until its replacement arrives.
            if ((!hasMeshCache(meshKey)) && (!hasCreateList(meshKey))) {
                pendingMeshLevelSet.add(meshKey);
            }
        }

        mRemoveMeshList.removeAll(mAddMeshList);
        mRemoveMeshList.removeAll(showMeshKeyList);
        mAddMeshList.removeAll(mShowMeshList);

        for (MeshLevel removeMeshKey : mRemoveMeshList) {
            if (mShowNoteAnnotationMap.containsKey(removeMeshKey)) {
                mNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(removeMeshKey));
                mAfterAlongLineNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(removeMeshKey));
                mShowNoteAnnotationMap.remove(removeMeshKey);
            }

            if (mShowOneWayAnnotationMap.containsKey(removeMeshKey)) {
                mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap.get(removeMeshKey));
                mShowOneWayAnnotationMap.remove(removeMeshKey);
            }
            
            if (mShowMarkAnnotationMap.containsKey(removeMeshKey)) {
                mMarkAnnotationLayer.removeSymbols(mShowMarkAnnotationMap.get(removeMeshKey));
                mShowMarkAnnotationMap.remove(removeMeshKey);
            }
        }

        for (MeshLevel addMeshKey : mAddMeshList) {
            // Every added mesh is in the cache, since additions come only from cache hits in this
            // pass. Click and animation flags are applied before the labels reach the layers.
            NTMapAnnotationItemGroup annotationItemGroup = mAnnotationCache.get(addMeshKey);

            for (BaseAnnotation infoWindow : annotationItemGroup.getNoteLabelList()) {
                infoWindow.setClickable(mClickable);
                infoWindow.animated = mAnimationEnabled;
            }

            // The full note list is recorded for later removal, while each layer receives its
            // before or after along-line sublist under that layer's own lock.
            mShowNoteAnnotationMap.put(addMeshKey, annotationItemGroup.getNoteLabelList());
            synchronized (mNoteAnnotationLayer) {
                mNoteAnnotationLayer.labels.addAll(annotationItemGroup.getNoteLabelBeforeAlongLineList());
                mNoteAnnotationLayer.updateLabels();
            }
            synchronized (mAfterAlongLineNoteAnnotationLayer) {
                mAfterAlongLineNoteAnnotationLayer.labels.addAll(annotationItemGroup.getNoteLabelAfterAlongLineList());
                mAfterAlongLineNoteAnnotationLayer.updateLabels();
            }

            final LinkedList<PointData> onewayItemList = annotationItemGroup.getOnewayItemList();
            mShowOneWayAnnotationMap.put(addMeshKey, onewayItemList);
            // 一方通行アイテムを地域ごとのリストに振り分ける
            synchronized (mOneWayAnnotationLayer.regionItems) {
                for (PointData oneWayItem : onewayItemList) {
                    NTMapRegion region = oneWayItem.source.region;
                    if (!mOneWayAnnotationLayer.regionItems.containsKey(region)) {
                        mOneWayAnnotationLayer.regionItems.put(region, Collections.synchronizedList(new LinkedList<>()));
                    }
                    ((List<PointData>) mOneWayAnnotationLayer.regionItems.get(region)).add(oneWayItem);
                }
            }
            mOneWayAnnotationLayer.updateItems();

            // Mark symbols are made visible before they are added to the symbol layer.
            final LinkedList<SymbolItem> markItemList = annotationItemGroup.getMarkItemList();
            mShowMarkAnnotationMap.put(addMeshKey, markItemList);
            synchronized (mMarkAnnotationLayer) {
                for (SymbolItem markItem : markItemList) {
                    markItem.visible = true;
                }
                mMarkAnnotationLayer.symbols.addAll(markItemList);
                mMarkAnnotationLayer.updateSymbols();
            }
        }

        // The shown list is updated last. mDrawingRegionSet is then rebuilt from the groups still
        // in the cache, skipping shown meshes whose group has left it.
        mShowMeshList.removeAll(mRemoveMeshList);
        mShowMeshList.addAll(mAddMeshList);

        mDrawingRegionSet.clear();
        for (MeshLevel renderedMeshLevel : mShowMeshList) {
            NTMapAnnotationItemGroup annotationItemGroup = mAnnotationCache.get(renderedMeshLevel);
            if (null == annotationItemGroup) {
                continue;
            }

            mDrawingRegionSet.addAll(annotationItemGroup.getRegionSet());
        }
    }

    /**
     * A group flagged for refresh counts as missing, so updateLayer requests new data for it while
     * the old group stays shown.
     */
    private boolean hasMeshCache(MeshLevel mesh) {
        NTMapAnnotationItemGroup annotationItemGroup = mAnnotationCache.get(mesh);
        if (null == annotationItemGroup) {
            return false;
        }

        if (annotationItemGroup.isRefresh()) {
            return false;
        }

        return true;
    }

    /**
     * Only data of the current batch counts, so stale entries do not block a new request.
     */
    private boolean hasCreateList(MeshLevel meshPaletteLevel) {
        for (final NTMapAnnotationObjectsData createObject : mCreateObjectsDataList) {
            if (createObject.getMeshPaletteLevel().equals(meshPaletteLevel) && mRequestId == createObject.getRequestId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * キャッシュクリア
     */
    public synchronized void clearCache() {
        // The batch id is reset first, so a conversion still running is dropped when it finishes.
        // Visible items come off the layers before the cached groups are queued for disposal, and
        // the zoom sentinel makes the next pass recompute meshes.
        setRequestId(NO_REQUEST_ID);
        clearShowItems();
        mRendererTaskSet.clear();
        clearCreateDataList();
        final Set<Map.Entry<MeshLevel, NTMapAnnotationItemGroup>> datas = mAnnotationCache.entrySet();
        for (final Map.Entry<MeshLevel, NTMapAnnotationItemGroup> data : datas) {
            mRemoveCacheItemList.add(data.getValue());
        }
        mAnnotationCache.clear();
        mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL;
    }

    /**
     * 表示中のアノテーションクリア
     */
    private synchronized void clearShowItems() {
        // Detaches every shown mesh's items but leaves the cache intact. After setMaxScale, the
        // next updateLayer can show the cached groups again.
        if (!mShowMeshList.isEmpty()) {
            for (MeshLevel meshLevel : mShowMeshList) {
                if (mShowNoteAnnotationMap.containsKey(meshLevel)) {
                    mNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(meshLevel));
                    mAfterAlongLineNoteAnnotationLayer.removeLabels(mShowNoteAnnotationMap.get(meshLevel));
                    mShowNoteAnnotationMap.remove(meshLevel);
                }

                if (mShowOneWayAnnotationMap.containsKey(meshLevel)) {
                    mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap.get(meshLevel));
                    mShowOneWayAnnotationMap.remove(meshLevel);
                }
                
                if (mShowMarkAnnotationMap.containsKey(meshLevel)) {
                    mMarkAnnotationLayer.removeSymbols(mShowMarkAnnotationMap.get(meshLevel));
                    mShowMarkAnnotationMap.remove(meshLevel);
                }
            }
            mShowMeshList.clear();
        }
    }

    /**
     * 逐次作成リストをクリア。
     */
    private void clearCreateDataList() {
        // Each pending entry's textures are queued for disposal before the list is emptied.
        for (NTMapAnnotationObjectsData objectsData : mCreateObjectsDataList) {
            removeCreateData(objectsData);
        }
        mCreateObjectsDataList.clear();
    }

    /**
     * アノテーションクリック時のコールバック（処理なし）
     */
    @Override
    public void onAnnotationClick(final NTAnnotationData annotation, final NTVector2 screenPos) {
    }

    /**
     * 言語設定
     *
     * @param language 言語
     */
    public synchronized void setLanguage(final String language) {
        // An unchanged language is ignored. The new key is built from the language alone, whereas
        // setEnableWorldwideMap copies the language and the prefer-default flag into its key.
        if (mAnnotationKey.getLang().equals(language)) {
            return;
        }

        mAnnotationKey = new NTMapAnnotationKey(language);

        // 文字データが変わるのでクリアしておく
        clearCache();

        invalidate();
    }

    /**
     * 注記をローカルデータから読むかを設定する。注記の要求がモードを持つため、切り替えでキャッシュを捨てる。
     */
    public synchronized void setAnnotationLocalMode(final boolean isLocal) {
        if (mIsLocalMode == isLocal) {
            return;
        }
        mIsLocalMode = isLocal;
        clearCache();
        invalidate();
    }

    /**
     * 世界地図の有効/無効を設定する。
     */
    public synchronized void setEnableWorldwideMap(final boolean isEnabled) {
        if (mAnnotationKey.isWorldwideEnable() == isEnabled) {
            return;
        }
        mAnnotationKey = new NTMapAnnotationKey(mAnnotationKey.getLang(), mAnnotationKey.isPreferDefault(), isEnabled);

        // 文字データが変わるのでクリアしておく
        clearCache();

        invalidate();
    }

    /**
     * アノテーションのクリック可能設定
     *
     * @param isClickable 設定する値
     */
    public synchronized void setClickable(final boolean isClickable) {
        // Applies the flag only to labels already shown. Groups added later get it in updateLayer.
        if (mClickable == isClickable) {
            return;
        }
        mClickable = isClickable;

        for (Map.Entry<MeshLevel, LinkedList<BaseAnnotation>> entry : mShowNoteAnnotationMap.entrySet()) {
            List<BaseAnnotation> list = entry.getValue();
            for (BaseAnnotation infoWindow : list) {
                infoWindow.setClickable(mClickable);
            }
        }
    }

    /**
     * クリックリスナーの有無でクリック可否を設定する
     *
     * @param listener クリックリスナー
     */
    public synchronized void setAnnotationClickListener(final MapController.OverlayListener listener) {
        if (null != listener) {
            setClickable(true);
        } else {
            setClickable(false);
        }
    }

    /**
     * リクエストIDの設定
     *
     * @param batchId リクエストID
     */
    private synchronized void setRequestId(final long batchId) {
        mRequestId = batchId;
    }

    /**
     * マークアンテーション作成
     *
     * @param markObjects マークアンテーション
     */
    private List<SymbolItem> createMarkAnnotation(final List<BitmapAnnotation> markObjects) {
        // Always returns a new list, empty for null or empty input, so the caller can add it to a
        // group without a null check.
        final LinkedList<SymbolItem> annotationItemList = new LinkedList<>();
        if (null == markObjects || markObjects.isEmpty()) {
            return annotationItemList;
        }

        for (final BitmapAnnotation markObject : markObjects) {
            SymbolItem item = new SymbolItem(markObject);
            annotationItemList.add(item);
        }

        return annotationItemList;
    }

    /**
     * OneWayアノテーション作成
     *
     * @param oneWayObjects oneWayオブジェクト
     */
    private List<PointData> createOneWayAnnotation(final List<RegionAnnotation> oneWayObjects) {
        // Like the mark case, this returns an empty list for null or empty input and one PointData
        // per object otherwise.
        final LinkedList<PointData> annotationItemList = new LinkedList<>();
        if (null == oneWayObjects || oneWayObjects.isEmpty()) {
            return annotationItemList;
        }

        for (final RegionAnnotation oneWayObject : oneWayObjects) {
            PointData item = new PointData(oneWayObject);
            annotationItemList.add(item);
        }

        return annotationItemList;
    }

    /**
     * インフォウインドアノテーション作成
     *
     * @param meshPaletteLevel  メッシュレベル
     * @param infoWindowObjects インフォウインドアノテーション
     */
    private List<BaseAnnotation> createNoteAnnotation(final MeshLevel meshPaletteLevel, final List<AnnotationLayer> infoWindowObjects) {
        final LinkedList<BaseAnnotation> infoWindowItemList = new LinkedList<>();
        if (null == infoWindowObjects || infoWindowObjects.isEmpty()) {
            return infoWindowItemList;
        }

        for (final AnnotationLayer annotationLayer : infoWindowObjects) {
            //ImageAnnotation
            final List<ImageAnnotation> images = annotationLayer.images;
            if (null != images && !images.isEmpty()) {
                for (final ImageAnnotation textObject : images) {
                    // Text labels get both the click listener and the note-label listener. Each
                    // label takes over the texture: the object's icon is cleared after being
                    // handed to the marker, so removeCreateData and later texture passes no longer
                    // see it.
                    TextAnnotation item = new TextAnnotation(textObject);
                    item.setClickable(true);
                    item.clickListener = this;
                    item.noteLabelListener = this;
                    if (mAnimationEnabled) {
                        item.animated = true;
                    }
                    //アノテーションの一パーツをレイヤーに追加
                    item.marker.setTexture(textObject.icon, Marker.ButtonState.NORMAL);
                    textObject.icon = null;
                    applyAlongRouteEmphasisToNoteLabel(item);
                    infoWindowItemList.add(item);
                }
            }

            //PointAnnotation
            final List<PointAnnotation> points = annotationLayer.points;
            if (null != points && !points.isEmpty()) {
                for (final PointAnnotation iconObject : points) {
                    // Icon labels get only the click listener. Their animation flag is left as it
                    // is until updateLayer sets it.
                    IconAnnotation item = new IconAnnotation(iconObject);
                    item.setClickable(true);
                    item.clickListener = this;

                    //アノテーションの一パーツをレイヤーに追加
                    item.marker.setTexture(iconObject.icon, Marker.ButtonState.NORMAL);
                    iconObject.icon = null;
                    applyAlongRouteEmphasisToNoteLabel(item);
                    infoWindowItemList.add(item);
                }
            }
        }

        return infoWindowItemList;
    }

    /**
     * アノテーションの最大スケールを設定する
     *
     * @param scale 設定するscale
     */
    public void setMaxScale(final int scale) {
        // Clamps to [MIN_SCALE, DEFAULT_MAX_SCALE], so 7 becomes 4 and -3 becomes -1. A real
        // change hides the shown items, flags every group for refresh and resets the zoom
        // sentinel, so meshes are recomputed for the new limit.
        int tmpScale = scale;
        if (tmpScale < MIN_SCALE) {
            tmpScale = MIN_SCALE;
        } else if (DEFAULT_MAX_SCALE < tmpScale) {
            tmpScale = DEFAULT_MAX_SCALE;
        }
        if (mMaxScale == tmpScale) {
            return;
        }

        mMaxScale = tmpScale;
        mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL;

        clearShowItems();
        refreshCache();
        invalidate();
    }

    /**
     * 地図描画優先度の切り替えを行う
     * @param priority
     */
    public void setMapDrawPriority(MapDrawPriority priority) {
        // The priority is part of every main request, so a change flags the cached groups for
        // refresh. Shown items stay until their replacements arrive.
        if (mDrawPriority == priority) {
            return;
        }

        mDrawPriority = priority;
        refreshCache();
        invalidate();
    }

    /**
     * 地図描画優先度を取得する
     * @return
     */
    public MapDrawPriority getMapDrawPriority() {
        return mDrawPriority;
    }

    /**
     * アノテーションの最大スケールを取得する
     *
     * @return 最大スケール
     */
    public int getAnnotationMaxScale() {
        return mMaxScale;
    }

    /**
     * アノテーションの最大スケールを初期値に戻す
     */
    public void clearAnnotationMaxScale() {
        setMaxScale(DEFAULT_MAX_SCALE);
    }

    /**
     * キャッシュ更新
     *
     * リクエストIDと逐次作成リストをクリアし、キャッシュを更新対象にする。
     */
    public synchronized void refreshCache() {
        // Unlike clearCache, this keeps groups cached and on screen. Only the batch id and the
        // pending data are reset, and each group is flagged so that hasMeshCache treats it as
        // missing.
        setRequestId(NO_REQUEST_ID);
        clearCreateDataList();
        final List<MeshLevel> meshKeyList = new ArrayList<>(mAnnotationCache.keySet());

        for (MeshLevel meshKey : meshKeyList) {
            final NTMapAnnotationItemGroup itemGroup = mAnnotationCache.get(meshKey);
            itemGroup.setIsRefresh(true);
        }
    }

    /**
     * ラベルレイヤーのスケールを設定
     *
     * @param ratio スケール値
     */
    public void changeStringRatio(final float ratio) {
        // Zero and negative ratios are ignored. Any other value, even an unchanged one, clears the
        // whole cache so that labels are rebuilt with the new ratio.
        if (ratio <= 0) {
            return;
        }

        mAnnotationRenderer.changeStringRatio(ratio);
        clearCache();
        invalidate();
    }

    public void setExternalCharTypeface(final Typeface face) {
        mAnnotationRenderer.setExternalCharTypeface(face);
    }

    /**
     * マップのパレット設定変更時の処理スタイル設定
     *
     * @param paletteRefreshStyle マップのパレット設定変更時の処理スタイル
     */
    public void setPaletteRefreshStyle(PaletteRefreshStyle paletteRefreshStyle) {
        mPaletteRefreshStyle = paletteRefreshStyle;
    }

    @Override
    public synchronized void updateCamera(final RenderContext gl, final Environment environment) {
        // Runs under the manager lock, which the executor callback and clearCache also take.
        updateAnnotation(gl, environment);
    }

    /**
     * 現在描画中のエリアの著作権表記をセットで取得する
     *
     * @param zoom
     * @return 現在描画中のエリアの著作権表記セット
     */
    public synchronized Set<String> getAnnotationCopyright(int zoom) {
        // メタ情報がない場合は空で返す
        Set<String> result = new LinkedHashSet<>();
        if (mMetaResult == null) {
            return result;
        }

        String annotationScale = String.valueOf(mMapStatusHelper.floatToPixels(zoom));

        NTMapAnnotationMetaInfoGroup metaInfoGroup = mMetaResult.getMetaInfoGroup();

        for (NTMapRegion drawingRegion : mDrawingRegionSet) {
            NTMapAnnotationMetaInfo metaInfo = metaInfoGroup.getMetaInfo(drawingRegion.getRegion());
            if (metaInfo == null) {
                continue;
            }

            Map<String, NTMapAnnotationMetaInfoDetail> detailMap = metaInfo.getDetails();

            NTMapAnnotationMetaInfoDetail detail = null;
            // The detail for the key's language wins. The region's default language is used only
            // when prefer-default is set, and otherwise the region contributes nothing.
            if (detailMap.containsKey(mAnnotationKey.getLang())) {
                detail = detailMap.get(mAnnotationKey.getLang());
            } else if (mAnnotationKey.isPreferDefault()) {
                detail = detailMap.get(metaInfo.getDefaultLang());
            }

            if (detail == null) {
                continue;
            }

            List<String> copyrights = detail.getCopyright(annotationScale);
            if (copyrights != null && !copyrights.isEmpty()) {
                result.addAll(copyrights);
            }
        }

        return result;
    }

    /**
     * アノテーションのメタデータを必要に応じて取得する。
     * キャッシュがない場合はリクエストキューに登録する。
     */
    private void fetchMetaRequestIfNeeded() {
        //前回と同じなら対応しなくて良い。
        if (null != mMetaResult && mAnnotationLoader.isLatestMeta(mAnnotationKey, mMetaResult.getMetaInfoGroup())) {
            return;
        }

        // The first request uses the two-argument constructor. Once metadata is held, the request
        // is built with a third argument of true.
        NTMapAnnotationMetaRequestParam param;
        if (null == mMetaResult) {
            param = new NTMapAnnotationMetaRequestParam(mAnnotationKey, mIsLocalMode);
        } else {
            param = new NTMapAnnotationMetaRequestParam(mAnnotationKey, mIsLocalMode, true);
        }

        NTMapAnnotationMetaRequestResult result = mAnnotationLoader.getMetaCacheData(param);
        if (null != result) {
            if ((null == mMetaResult)
                    || !(((NTMapAnnotationMetaRequestParam) mMetaResult.getRequestParam()).getKey()
                    .equals(result.getRequestParam().getKey()))
                    || !(mAnnotationLoader.isLatestMeta(param.getKey(), mMetaResult.getMetaInfoGroup()))) {
                mMetaResult = result;
                mMapGLContext.notifyListeners(RegistryKey.ACTION_COPYRIGHT_REFRESH);

                refreshCache();
                invalidate();
            }
        } else {
            // RequestQueue に対して登録
            mAnnotationLoader.addMetaRequestQueue(param);
        }
    }

    /**
     * アニメーション設定のセット
     * @param isAnimation
     */
    public void setAnnotationAnimationEnabled(boolean isAnimation) {
        // Updates labels already shown. New text labels pick the flag up in createNoteAnnotation,
        // and every added label gets it in updateLayer.
        if (mAnimationEnabled == isAnimation) {
            return;
        }
        mAnimationEnabled = isAnimation;

        for (Map.Entry<MeshLevel, LinkedList<BaseAnnotation>> entry : mShowNoteAnnotationMap.entrySet()) {
            for (BaseAnnotation item : entry.getValue()) {
                item.animated = mAnimationEnabled;
            }
        }
    }

    /**
     * アニメーション設定取得
     * @return isAnimationEnabled
     */
    public boolean isAnnotationAnimationEnabled() {
        return mAnimationEnabled;
    }

    /**
     * Only invalidates. The flag is read in createItem, so groups already cached keep the label
     * arrangement they were built with.
     */
    public synchronized void setAnnotationAlongLinePrioritize(boolean isPriority) {
        if (mIsAnnotationAlongLinePrioritize == isPriority) {
            return;
        }

        mIsAnnotationAlongLinePrioritize = isPriority;
        invalidate();
    }

    @Override
    public synchronized void notifyHandlerEvent(final GLEvent event, final Intent intent) {
        // ハンドラ種別の定義順で分岐する
        switch (event.ordinal()) {
            // Events are dispatched by ordinal. Ordinal 0 carries palette intents. Ordinal 1
            // carries route intents, and the route update action re-applies emphasis to every
            // cached label.
            case 0:
                notifyPaletteEvent(intent);
                break;
            case 1:
                final String action = intent.getAction();
                if ("com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE".equals(action)) {
                    applyAlongRouteEmphasisToAllNoteLabel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 経路上アノテーション誇張ターゲット属性を設定する。
     *
     * @param attributeSet シグナル属性セット。
     */
    public synchronized void setAlongRouteEmphasisAttributes(Set<SignalType> attributeSet) {
        // The same set is ignored, and null or empty input delegates to clearing. A new set only
        // marks the codes stale, and they are rebuilt from the palette on the next
        // updateAnnotation.
        if (mAlongRouteEmphasisAttributeSet.equals(attributeSet)) {
            return;
        }
        if (attributeSet == null || attributeSet.isEmpty()) {
            clearAlongRouteEmphasisTargetAttributes();
        } else {
            mAlongRouteEmphasisAttributeSet.clear();
            mAlongRouteEmphasisAttributeSet.addAll(attributeSet);
            mIsNeedAlongRouteEmphasisCodeUpdate = true;
            invalidate();
        }
    }

    /**
     * 経路上アノテーション誇張ターゲット属性をクリアする。
     */
    public synchronized void clearAlongRouteEmphasisTargetAttributes() {
        // Clearing empties both sets, so isAlongRouteEmphasisObject returns false and every cached
        // label goes back to scale 1.
        if (mAlongRouteEmphasisAttributeSet.isEmpty()) {
            return;
        }
        mAlongRouteEmphasisAttributeSet.clear();
        mAlongRouteEmphasisCodeSet.clear();
        applyAlongRouteEmphasisToAllNoteLabel();
        invalidate();
    }

    /**
     * 経路上アノテーション誇張ターゲット属性の NTJコードを更新
     */
    private void updateAlongRouteEmphasisCodeIfNeeded() {
        // If the default region palette is missing, the flag stays set and the update is retried
        // on the next pass. Otherwise each attribute's code is expanded into its NTJ code list, so
        // two attributes with 3 and 2 codes give up to 5 codes, and then every cached label is
        // rescaled.
        if (!mIsNeedAlongRouteEmphasisCodeUpdate) {
            return;
        }

        final INTNvPalette palette = mPaletteManager.getRegionPalette(NTMapRegion.DEFAULT);
        if (palette == null) {
            return;
        }
        mAlongRouteEmphasisCodeSet.clear();
        final Iterator<SignalType> typeIterator = mAlongRouteEmphasisAttributeSet.iterator();
        while (typeIterator.hasNext()) {
            final SignalType type = typeIterator.next();
            final long[] ntjCodeArray = palette.getNtjCodeList(type.code);
            for (long ntjCode : ntjCodeArray) {
                mAlongRouteEmphasisCodeSet.add(ntjCode);
            }
        }
        applyAlongRouteEmphasisToAllNoteLabel();
        mIsNeedAlongRouteEmphasisCodeUpdate = false;
    }

    /**
     * 経路上アノテーションの拡大率を変更する
     *
     * @param scale 変更後の拡大率
     */
    public synchronized void setAlongRouteEmphasisScale(final float scale) {
        // Uses exact float comparison, so any different value rescales every cached label that
        // matches.
        if (mAlongRouteEmphasisScale == scale) {
            return;
        }
        mAlongRouteEmphasisScale = scale;
        applyAlongRouteEmphasisToAllNoteLabel();
        invalidate();
    }

    /**
     * 経路上にあるアノテーションかを判定する
     * @param annotation
     * @return
     */
    private boolean isAlongRouteEmphasisObject(INTMapAnnotationData annotation) {
        // A label is emphasised only when its NTJ code is in the target set and the route handler
        // reports a route near its latitude and longitude. The set checks come first, so the route
        // lookup is skipped for labels that do not match.
        if (mAlongRouteEmphasisCodeSet.isEmpty()) {
            return false;
        }

        long code = annotation.getNtjCode();
        if (!mAlongRouteEmphasisCodeSet.contains(code)) {
            return false;
        }

        NTGeoLocation location = new NTGeoLocation(annotation.getLat(), annotation.getLon());
        return mRouteHandler.hasRouteNear(location);
    }
}
