/*
 * Draws train route segments for the meshes visible on the map onto a TrainRouteLayer. Each
 * synchronized updateCamera pass checks the display condition, refreshes the meta data and grows
 * the LRU cache. It then diffs the shown segment lists against cached items and queues data for
 * meshes that are missing. Tasks are handed to a single-thread executor under a request id.
 * clearCache resets that id, the task list, the shown segments and the cache, and it runs on
 * condition, status or clickable changes and on stop and destroy. init must supply the layer
 * before any segments are shown.
 */
package com.sysazo.components.map3.render.manager.trainroute;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.trainroute.type.NTTrainRouteItem;
import com.sysazo.components.map3.render.manager.trainroute.type.NTTrainRouteMainLoadTask;

import trainroute.TrainRouteLayer;
import trainroute.TrainRouteSegment;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.map.control2.MapController;

import geo.LruCache;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import render.gl.RenderContext;

public class NTTrainRouteManager extends NTAbstractGLManager implements NTTrainRouteLineInfo.NTTrainRouteLineInfoChangeStatusListener {

    /** キャッシュ可能なデータ数のデフォルト値 */
    private static final int DEFAULT_CACHE_SIZE = 1;

    /** キャッシュ拡張を行う際の拡張倍数 */
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    /**
     * This is a sentinel for "no active request". updateTrainRoute replaces it with
     * System.nanoTime(), and clearCache restores it, so work started under an older id fails the
     * check in createTrainRouteMultiSegment.
     */
    private static final int NO_REQUEST_ID = -1;

    /** 運行情報ローダ */
    private INTTrainRouteLoader mTrainRouteLoader;

    private boolean mClickable;
    private MapController.ZoomListener mCallback;
    private MapController.RenderListener mOnTrainRouteClickListener;

    /** 運行情報META */
    private NTTrainRouteMetaRequestResult mMetaResult;

    /**
     * Keys are mesh names. Entries evicted by the LRU are destroyed by the listener registered in
     * the constructor.
     */
    private final LruCache<String, NTTrainRouteItem> mCache;

    /**
     * These are scratch sets reused by every updateSegment call. List.equals compares contents, so
     * lists with equal elements count as the same entry.
     */
    private final Set<List<TrainRouteSegment>> mRemoveList;
    private final Set<List<TrainRouteSegment>> mAddList;

    /** 作成タスク実行用スレッド。 */
    private final ExecutorService mCreateExecutor;

    /** 作成待ちとなっている運行情報のタスク。 */
    private LinkedList<NTTrainRouteMainLoadTask> mCreateTaskList;
    /**
     * This flag is true from the moment a task is submitted until the runnable finishes, and it
     * blocks a second submission in the meantime.
     */
    private boolean mIsCreatorBusy;
    private NTTrainRouteMainLoadTask mCreatingTask;
    private NTTrainRouteCondition mCondition;
    private long mRequestId;

    private TrainRouteLayer mTrainRouteLayer;

    /**
     * These are the segment lists currently added to mTrainRouteLayer.
     */
    private Set<List<TrainRouteSegment>> mShowList;

    public NTTrainRouteManager(NTMapGLContext mapContext, INTTrainRouteLoader trainRouteLoader) {
        super(mapContext);
        mTrainRouteLoader = trainRouteLoader;
        // Capacity starts at one and is enlarged from the visible mesh count in updateTrainRoute.
        mCache = new LruCache<>(DEFAULT_CACHE_SIZE);
        mCache.setListener(new LruCache.LeavedEntryListener<String, NTTrainRouteItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTTrainRouteItem> entry) {
                entry.getValue().destroy();
            }
        });
        mRemoveList = new HashSet<>();
        mAddList = new HashSet<>();
        mCreateExecutor = Executors.newSingleThreadExecutor();
        mCreateTaskList = new LinkedList<>();
        // A null-object condition keeps mCondition non-null, so the methods that read it need no
        // null checks.
        mCondition = NTTrainRouteCondition.createNullCondition();
        mRequestId = NO_REQUEST_ID;
        mShowList = new HashSet<>();
    }

    /**
     * キャッシュをすべてクリアします。
     */
    private synchronized void clearCache() {
        mRequestId = NO_REQUEST_ID;
        mCreateTaskList.clear();
        // Shown segments are removed from the layer before the cached items they came from are
        // destroyed.
        clearShowItems();
        for (NTTrainRouteItem item : mCache.values()) {
            item.destroy();
        }
        mCache.clear();
    }

    private synchronized void clearShowItems() {
        // Returning early when nothing is shown lets this run before init has set
        // mTrainRouteLayer.
        if (mShowList.isEmpty()) {
            return;
        }
        for (List<TrainRouteSegment> trainRouteMultiSegmentList : mShowList) {
            mTrainRouteLayer.removeSegments(trainRouteMultiSegmentList);
        }
        mShowList.clear();
    }

    private void createTrainRouteMultiSegment(long id) {
        synchronized (this) {
            // A request id that no longer matches means clearCache or a new request superseded
            // this task.
            if (mRequestId != id) {
                // Requestが更新されていた場合は抜ける.
                return;
            }else if(mCreateTaskList.isEmpty()){
                return;
            }
            // getFirst reads the head task without removing it from the list.
            mCreatingTask = mCreateTaskList.getFirst();
        }
    }

    private void fetchMainRequestIfNeeded(long requestId, List<String> meshList) {
        for (String mesh : meshList) {
            NTTrainRouteMainRequestParam param = new NTTrainRouteMainRequestParam(mesh);
            // A mesh is skipped when it already has a pending task or a cached item. On a loader
            // cache hit it becomes a task, and on a miss it is queued with the loader.
            if (!hasMesh(mesh) && !mCache.containsKey(mesh)) {
                NTTrainRouteMainRequestResult cache = mTrainRouteLoader.getMainCacheData(param);
                if (cache != null) {
                    mCreateTaskList.add(new NTTrainRouteMainLoadTask(requestId, cache));
                    continue;
                }
                mTrainRouteLoader.addMainRequestQueue(param);
            }
        }
    }

    private void fetchMetaRequestIfNeeded() {
        if (mMetaResult != null) {
            // When meta data already exists, nothing is fetched while its serial is still the
            // latest.
            boolean isLatest = mTrainRouteLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial());
            if (isLatest) {
                return;
            }
        }
        // The first request carries no serial, while later requests pass the serial currently
        // held.
        NTTrainRouteMetaRequestParam param = mMetaResult == null ? new NTTrainRouteMetaRequestParam() : new NTTrainRouteMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
        NTTrainRouteMetaRequestResult cache = mTrainRouteLoader.getMetaCacheData(param);
        if (cache != null) {
            mMetaResult = cache;
        } else {
            mTrainRouteLoader.addMetaRequestQueue(param);
        }
    }

    private boolean hasMesh(String mesh){
        for (NTTrainRouteMainLoadTask task : mCreateTaskList) {
            // TextUtils.equals treats two null strings as equal and never throws on null.
            if (TextUtils.equals(mesh, task.getMeshName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 現在の条件が有効かどうか確認します。
     * @param zoom マップのズームレベル
     * @return 条件が有効か否か
     */
    private boolean isValidCondition(float zoom) {
        if (!mCondition.isVisible()) {
            return false;
        }
        if (!mCondition.isValidZoom(zoom)) {
            return false;
        }
        return true;
    }

    private void tryCreateTrainRouteMultiSegment(final long id) {
        if (mIsCreatorBusy) {
            return;
        }
        if (mCreateTaskList.isEmpty()) {
            return;
        }
        // After onDestroy shuts the executor down, no further tasks are submitted.
        if (mCreateExecutor.isShutdown()) {
            return;
        }
        mIsCreatorBusy = true;
        mCreateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                createTrainRouteMultiSegment(id);
                // The flag is cleared and invalidate is called on the executor thread once the
                // work has run.
                mIsCreatorBusy = false;
                invalidate();
            }
        });
    }

    /**
     * This computes a set difference. For example, if {A,B} is shown and the cache holds items for
     * meshes giving {B,C}, then remove is {A} and add is {C}. A leaves the layer, C is appended,
     * and the shown set becomes {B,C}.
     */
    private void updateSegment(List<String> meshList) {
        mRemoveList.clear();
        mRemoveList.addAll(mShowList);
        mAddList.clear();
        for (String mesh : meshList) {
            NTTrainRouteItem item = mCache.get(mesh);
            if (item != null) {
                mAddList.add(item.getTrainRouteMultiSegmentList());
            }
        }
        mRemoveList.removeAll(mAddList);
        mAddList.removeAll(mShowList);
        // 既に読み込み済みのデータが表示されている場合は再表示しない.
        for (List<TrainRouteSegment> trainRouteMultiSegmentList : mRemoveList) {
            mTrainRouteLayer.removeSegments(trainRouteMultiSegmentList);
        }
        for (List<TrainRouteSegment> trainRouteMultiSegmentList : mAddList) {
            // The layer's routeLists is changed only while holding the layer's monitor.
            synchronized (mTrainRouteLayer) {
                mTrainRouteLayer.routeLists.addAll(trainRouteMultiSegmentList);
            }
        }
        mShowList.removeAll(mRemoveList);
        mShowList.addAll(mAddList);
    }

    private void updateTrainRoute(Environment environment) {
        NavMapRenderer renderer = (NavMapRenderer) environment;
        // When the route is hidden or the zoom is out of range, the shown segments are taken off
        // the layer but the cache is kept.
        if (!isValidCondition(renderer.camera.getTileZoomLevel())) {
            clearShowItems();
            return;
        }
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime();
        }
        fetchMetaRequestIfNeeded();
        List<String> meshScales = Arrays.asList(renderer.getMeshArray());
        // The new capacity is 1.5 times the mesh count, truncated by the cast. For example, 12
        // meshes give 18 and 5 meshes give 7.
        mCache.jumpUpCapacity((int) (meshScales.size() * DEFAULT_CACHE_JUMP_UP_SCALE));
        // Only meshes already cached are shown now. The missing ones are requested afterwards and
        // picked up on a later pass.
        updateSegment(meshScales);
        fetchMainRequestIfNeeded(mRequestId, meshScales);
        tryCreateTrainRouteMultiSegment(mRequestId);
    }

    public synchronized void clearCondition() {
        // Passing null installs the null-object condition and clears the cache.
        setCondition(null);
    }

    /**
     * 運行情報クリックイベント。
     * @param data 運行情報データ
     */
    public void onClickTrainRoute(NTTrainRouteData data) {
    }

    @Override
    public void init() {
        // This must run before any pass that adds segments, because updateSegment and
        // clearShowItems use this layer.
        mTrainRouteLayer = getGLLayerHelper().map.trainRouteLayer;
    }

    public synchronized boolean isClickable() {
        return mClickable;
    }

    @Override
    public void onChangeStatus() {
        // This is called when line info changes, and it drops everything so routes are rebuilt
        // with the new settings.
        clearCache();
        invalidate();
    }

    @Override
    public synchronized void onDestroy() {
        clearCache();
        mCreateExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    public synchronized void setClickable(boolean mClickable) {
        // Setting the same value does nothing, while a real change clears the cache.
        if (this.mClickable == mClickable) {
            return;
        }
        this.mClickable = mClickable;
        clearCache();
    }

    /**
     * 運行情報の表示条件を設定します。
     * @param condition 運行情報の表示条件
     */
    public synchronized void setCondition(NTTrainRouteCondition condition) {
        // Conditions are compared by identity, so setting the same instance again does nothing.
        if (mCondition == condition) {
            return;
        }
        // The old condition's listener is removed so that it no longer reaches this manager.
        mCondition.setOnTrainRouteChangeListener(null);
        if (condition != null) {
            condition.setOnTrainRouteChangeListener(new NTTrainRouteCondition.NTOnTrainRouteStatusChangeListener() {
                @Override
                public void onChangeStatus(NTTrainRouteCondition condition, boolean shouldClear) {
                    // The cache is cleared under the manager's lock, but invalidate is called
                    // after the lock is released.
                    synchronized (NTTrainRouteManager.this) {
                        if (shouldClear) {
                            clearCache();
                        }
                    }
                    invalidate();
                }
            });
            mCondition = condition;
        } else {
            mCondition = NTTrainRouteCondition.createNullCondition();
        }
        clearCache();
        invalidate();
    }

    /**
     * 運行情報のクリックイベントリスナを登録します。
     * @param listener 運行情報のクリックイベントリスナ
     */
    public synchronized void setOnTrainRouteClickListener(MapController.RenderListener listener) {
        setClickable(true);
    }

    /**
     * 運行情報のCallback設定
     * @param mCallback 描画用Interface
     */
    public synchronized void setTrainRouteCallback(MapController.ZoomListener mCallback) {
        // A null callback is ignored, while a non-null one triggers a full cache clear and redraw.
        if(mCallback == null){
            return;
        }
        clearCache();
        invalidate();
    }

    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        // Nothing is updated while the current condition reports itself as not valid.
        if (!mCondition.isValid()) {
            return;
        }
        updateTrainRoute(environment);
    }
}
