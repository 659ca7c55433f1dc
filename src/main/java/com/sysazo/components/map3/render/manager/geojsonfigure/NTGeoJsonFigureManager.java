/*
 * Turns GeoJSON strings into map figures and keeps them on the render layers. addGeoJsonFigure
 * queues a load task keyed by a new condition. On each camera update, tryCreateGeoJsonFigure hands
 * the head task to a single background thread, which parses it with Gson, asks the callback for
 * line and polygon styling, and parks the built item in an add set. The next update moves parked
 * items into the cache unless their condition was removed meanwhile. It then diffs the cache
 * against the shown set by visibility and zoom, adding items to or removing them from the normal
 * or overlay layer. Collections touched by both threads are changed under the manager's monitor.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonLineFeature;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonMultiLineFeature;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonPolygonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.NTLineStringGeometry;
import com.sysazo.components.map3.render.manager.common.type.NTMultiLineStringGeometry;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonPolygonGeometry;
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureItem;
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureLoadTask;
import com.sysazo.local.trafficmap.infra.FireWorkPolygonClickHandler;

import app.map.control2.MapController;
import map.geojson.render.GeoJsonFigureRenderer;
import map.geojson.render.GeoJsonFigureSegment;
import map.geojson.render.PolygonFigure;
import render.gl.RenderContext;
import app.map.Environment;
import app.map.NavMapRenderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class NTGeoJsonFigureManager extends NTAbstractGLManager implements
        GeoJsonFigureSegment.GeoJsonFigureClickListener,
        NTGeoJsonFigureLineInfo.NTOnGeoJsonFigureLineInfoChangeStatusListener,
        PolygonFigure.OnPolygonClickListener,
        NTGeoJsonFigurePolygonInfo.NTOnGeoJsonFigurePolygonInfoChangeStatusListener {

    /**
     * Layer for items whose condition is not overlay. Both layers are fetched from the renderer in
     * init, which must run before any update or onDestroy touches them.
     */
    private GeoJsonFigureRenderer mGeoJsonFigureLayer;
    private GeoJsonFigureRenderer mOverlayGeoJsonFigureLayer;

    /**
     * Receives failure, creation and styling queries during parsing. createGeoJsonFigureItem
     * returns at once while this is null, so a task run before setGeoJsonFigureCallback is dropped
     * without any report.
     */
    private MapController.GeoJsonFigureListener mCallback;
    /**
     * Applied to every shown item, and to each wanted item in updateLayerItem.
     */
    private boolean mClickable;

    /**
     * Built items owned by the manager, whether shown or not. updateCacheItem fills it from the
     * add set and empties it of removed conditions.
     */
    private final List<NTGeoJsonFigureItem> mItemCacheList = new ArrayList<>();
    /**
     * Conditions passed to removeGeoJsonFigure. The next update applies them to both the add set
     * and the cache, then clears the set.
     */
    private final Set<NTGeoJsonFigureCondition> mRemoveCacheConditionSet = new HashSet<>();
    /**
     * Hand-off from the executor thread: finished items wait here until the next update moves them
     * into the cache.
     */
    private final Set<NTGeoJsonFigureItem> mAddCacheItemSet = new HashSet<>();

    private final ExecutorService mCreateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pending loads in arrival order. The running task stays at the head until its run finishes,
     * so its presence tells the worker whether it was removed meanwhile.
     */
    private LinkedList<NTGeoJsonFigureLoadTask> mCreateTaskList = new LinkedList<>();
    /**
     * True while a task is on the executor, which keeps at most one load in flight.
     */
    private boolean mIsCreateBusy;

    /**
     * Items currently added to a layer; updateLayerItem diffs the wanted items against it.
     */
    private Set<NTGeoJsonFigureItem> mShowLayerItemList = new HashSet<>();

    /**
     * Scratch sets reused by updateLayerItem and emptied at its end.
     */
    private final Set<NTGeoJsonFigureItem> mRemoveLayerItemSet = new HashSet<>();
    private final Set<NTGeoJsonFigureItem> mAddLayerItemSet = new HashSet<>();

    public NTGeoJsonFigureManager(NTMapGLContext context) {
        super(context);
    }

    /**
     * Runs on the executor thread. Each parse or content failure is reported through
     * onFigureFailed and ends the method. Otherwise it builds one item holding figures for the
     * usable features and reports onFigureCreated. Features other than line, multi-line or polygon
     * add nothing.
     */
    private void createGeoJsonFigureItem(final NTGeoJsonFigureLoadTask task) {
        if (mCallback == null) {
            return;
        }
        if (task == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so both are reported as EMPTY_DATA.
        if (TextUtils.isEmpty(task.getGeoJson())) {
            mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.EMPTY_DATA);
            return;
        }

        NTAbstractGeoJsonRoot geoJson = null;
        try {
            final GsonBuilder builder = new GsonBuilder();
            // The abstract feature type is deserialized through NTGeoJsonTypeAdapter. The
            // instanceof dispatch below only acts on the subclasses it yields.
            builder.registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTGeoJsonTypeAdapter());
            geoJson = (NTAbstractGeoJsonRoot) builder.create().fromJson(task.getGeoJson(), NTAbstractGeoJsonRoot.class);
            // Gson returns null rather than throwing for some input, for example the literal null,
            // which is reported as UNKNOWN.
            if (geoJson == null) {
                mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.UNKNOWN);
            }
        } catch (JsonSyntaxException e) {
            mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.INVALID_SYNTAX);
        } catch (Exception e) {
            mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.UNKNOWN);
        }

        // Every failure path above reported and left geoJson null, so this only exits without a
        // second report.
        if (geoJson == null) {
            return;
        }

        // A null list is reported as MISSING_FEATURES_KEY and an empty one as NO_FEATURES, so
        // callers can tell the two cases apart.
        if (geoJson.getGeoJsonFeatureList() == null) {
            mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.MISSING_FEATURES_KEY);
            return;
        }

        if (geoJson.getGeoJsonFeatureList().isEmpty()) {
            mCallback.onFigureFailed(task.getCondition(), NTGeoJsonFigureErrorType.NO_FEATURES);
            return;
        }

        final NTGeoJsonFigureCondition loadedCondition = task.getCondition();
        geoJson.getBoundingBox();
        geoJson.getProperties();
        mCallback.onFigureRemoved(loadedCondition);
        final NTGeoJsonFigureCondition condition = task.getCondition();
        final NTGeoJsonFigureItem item = new NTGeoJsonFigureItem(condition);

        for (NTAbstractGeoJsonFeature feature : geoJson.getGeoJsonFeatureList()) {
            if (feature instanceof NTGeoJsonLineFeature) {
                createGeoJsonFigureLineFeature((NTGeoJsonLineFeature) feature, item);
            } else if (feature instanceof NTGeoJsonMultiLineFeature) {
                createGeoJsonFigureMultiLineFeature((NTGeoJsonMultiLineFeature) feature, item);
            } else if (feature instanceof NTGeoJsonPolygonFeature) {
                createGeoJsonFigurePolygonFeature((NTGeoJsonPolygonFeature) feature, item);
            }
        }

        // Checked under the monitor. If removeGeoJsonFigure took the task out of the list during
        // parsing, the item is destroyed here instead of being parked, so nothing reaches the
        // cache for a removed condition. onFigureCreated below is still reported either way.
        synchronized (this) {
            if (mCreateTaskList.contains(task)) {
                mAddCacheItemSet.add(item);
            } else {
                item.destroy();
            }
        }

        mCallback.onFigureCreated(task.getCondition());
    }

    /**
     * Asks the callback for line styles for the coordinates. One segment is shared by all returned
     * infos and registered under each one. Nothing is added if the geometry is missing or empty,
     * or if the callback returns null or an empty list.
     */
    private void createGeoJsonFigureLineFeature(NTGeoJsonLineFeature feature, NTGeoJsonFigureItem item) {
        final NTLineStringGeometry lineString = feature.getLineStringGeometry();
        if (lineString == null) {
            return;
        }
        final List<NTGeoLocation> locations = lineString.getLocationList();
        if (locations.isEmpty()) {
            return;
        }

        // Callbacks and figures receive an empty JsonObject rather than null when a feature has no
        // properties.
        JsonObject properties = feature.getProperties();
        if (properties == null) {
            properties = new JsonObject();
        }

        List<NTGeoJsonFigureLineInfo> lineInfoList = mCallback.onFiguresQueried(properties, item.getCondition(), locations);
        if (lineInfoList == null || lineInfoList.isEmpty()) {
            return;
        }

        GeoJsonFigureSegment segment = new GeoJsonFigureSegment(properties, item.getCondition(), lineInfoList);
        segment.setLocationList(locations);
        // Taps on the segment come back to onClickGeoJsonFigureSegment.
        segment.listener = this;

        for (NTGeoJsonFigureLineInfo info : lineInfoList) {
            // A status change on any info reaches onChangeStatus, which requests a redraw.
            info.setOnChangeStatusListener(this);
            item.addSegment(info, segment);
        }
    }

    /**
     * Multi-line geometry builds no figure. Its coordinate lists and properties are only passed to
     * onPolygonsResolved, and the item is left unchanged.
     */
    private void createGeoJsonFigureMultiLineFeature(NTGeoJsonMultiLineFeature feature, NTGeoJsonFigureItem item) {
        final NTMultiLineStringGeometry multiLineString = feature.getMultiLineStringGeometry();
        if (multiLineString == null) {
            return;
        }
        final List<List<NTGeoLocation>> locationsList = multiLineString.getLocationsList();
        if (locationsList.isEmpty()) {
            return;
        }

        JsonObject properties = feature.getProperties();
        if (properties == null) {
            properties = new JsonObject();
        }

        final NTGeoJsonFigureCondition condition = item.getCondition();
        mCallback.onPolygonsResolved(properties, condition, locationsList);
    }

    /**
     * Builds one polygon figure from the location list when the callback supplies style info. A
     * null info skips the feature.
     */
    private void createGeoJsonFigurePolygonFeature(NTGeoJsonPolygonFeature feature, NTGeoJsonFigureItem item) {
        final NTGeoJsonPolygonGeometry polygonGeometry = feature.getPolygonGeometry();
        if (polygonGeometry == null) {
            return;
        }
        final List<NTGeoLocation> locationList = polygonGeometry.getLocationList();
        if (locationList.isEmpty()) {
            return;
        }

        JsonObject properties = feature.getProperties();
        if (properties == null) {
            properties = new JsonObject();
        }

        NTGeoJsonFigureCondition condition = item.getCondition();
        NTGeoJsonFigurePolygonInfo polygonInfo = mCallback.onPolygonInfoQueried(properties, condition, locationList);
        if (polygonInfo == null) {
            return;
        }

        final NTMapGLContext context = mMapGLContext;
        // The polygon is tied to the renderer's sparse layer holder, so the environment must be a
        // NavMapRenderer or the cast throws.
        final PolygonFigure polygon = new PolygonFigure(context, locationList, polygonInfo, properties, condition,
                ((NavMapRenderer) context.environment).sparseLayerHolder);
        polygon.clickListener = this;
        final boolean visible = condition.isVisible();
        // visible is written under the polygon's own lock, the same lock hitTestGeoJsonFigure
        // takes around hitTest. The figure is built on the executor thread and read from others.
        synchronized (polygon) {
            polygon.visible = visible;
        }

        polygonInfo.setOnChangeStatusListener(this);
        item.addPolygon(polygonInfo, polygon);
    }

    /**
     * Starts at most one load. It skips while busy, when nothing is queued, or after onDestroy
     * shut the executor. It is called from updateCamera under the monitor. The runnable clears the
     * busy flag and removes its task under the same monitor, then invalidates, so the next update
     * picks up the item and starts the next task. Three queued tasks therefore load one after
     * another, one per cycle.
     */
    private void tryCreateGeoJsonFigure() {
        if (mIsCreateBusy) {
            return;
        }
        if (mCreateTaskList.isEmpty()) {
            return;
        }
        if (mCreateExecutor.isShutdown()) {
            return;
        }
        mIsCreateBusy = true;
        // The task is read, not polled, so it stays in the list while it runs.
        final NTGeoJsonFigureLoadTask creatingTask = mCreateTaskList.getFirst();
        mCreateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                createGeoJsonFigureItem(creatingTask);
                synchronized (NTGeoJsonFigureManager.this) {
                    mCreateTaskList.remove(creatingTask);
                    mIsCreateBusy = false;
                }
                invalidate();
            }
        });
    }

    /**
     * Applies hand-offs and removals on the render side, where dispose gets a RenderContext. A
     * parked item whose condition was removed is disposed and destroyed instead of cached. Then
     * every cached item whose condition is in the removal set goes the same way, and the set is
     * cleared. The first loop catches an item parked and removed within the same cycle.
     */
    private void updateCacheItem(RenderContext renderContext) {
        if (!mAddCacheItemSet.isEmpty()) {
            final Iterator<NTGeoJsonFigureItem> itemIterator = mAddCacheItemSet.iterator();
            while (itemIterator.hasNext()) {
                final NTGeoJsonFigureItem item = itemIterator.next();
                if (mRemoveCacheConditionSet.contains(item.getCondition())) {
                    item.dispose(renderContext);
                    item.destroy();
                } else {
                    mItemCacheList.add(item);
                }
            }
            mAddCacheItemSet.clear();
        }
        if (!mRemoveCacheConditionSet.isEmpty()) {
            final Iterator<NTGeoJsonFigureItem> itemIterator = mItemCacheList.iterator();
            while (itemIterator.hasNext()) {
                final NTGeoJsonFigureItem item = itemIterator.next();
                if (mRemoveCacheConditionSet.contains(item.getCondition())) {
                    item.dispose(renderContext);
                    item.destroy();
                    itemIterator.remove();
                }
            }
            mRemoveCacheConditionSet.clear();
        }
    }

    private void updateClickable() {
        for (NTGeoJsonFigureItem item : mShowLayerItemList) {
            item.setClickable(mClickable);
        }
    }

    /**
     * Order: settle the cache first, then sync the layers with it, then start the next load.
     */
    private void updateGeoJsonFigure(RenderContext renderContext, Environment environment) {
        updateCacheItem(renderContext);
        updateLayerItem(environment);
        tryCreateGeoJsonFigure();
    }

    /**
     * Brings the layers in line with the cache. An item is wanted when its condition is visible
     * and accepts the current tile zoom. Example: shown {A,B} and wanted {B,C} give remove {A} and
     * add {C}, leaving shown {B,C}; B is neither removed nor added again.
     */
    private void updateLayerItem(Environment environment) {
        float zoom = ((NavMapRenderer) environment).camera.getTileZoomLevel();

        mRemoveLayerItemSet.clear();
        mRemoveLayerItemSet.addAll(mShowLayerItemList);
        mAddLayerItemSet.clear();

        for (NTGeoJsonFigureItem item : mItemCacheList) {
            if (item.getCondition().isVisible() && item.getCondition().isValidZoom(zoom)) {
                item.setClickable(mClickable);
                mAddLayerItemSet.add(item);
            }
        }

        // Removal keeps only shown items that are no longer wanted; the add set keeps only wanted
        // items not yet shown.
        mRemoveLayerItemSet.removeAll(mAddLayerItemSet);
        mAddLayerItemSet.removeAll(mShowLayerItemList);

        for (NTGeoJsonFigureItem item : mRemoveLayerItemSet) {
            // Each item is added to and removed from the layer chosen by its condition's overlay
            // flag, which is set when the condition is created.
            if (item.getCondition().isOverlay()) {
                mOverlayGeoJsonFigureLayer.removeItem(item);
            } else {
                mGeoJsonFigureLayer.removeItem(item);
            }
        }
        for (NTGeoJsonFigureItem item : mAddLayerItemSet) {
            if (item.getCondition().isOverlay()) {
                mOverlayGeoJsonFigureLayer.addItem(item);
            } else {
                mGeoJsonFigureLayer.addItem(item);
            }
        }

        mShowLayerItemList.removeAll(mRemoveLayerItemSet);
        mShowLayerItemList.addAll(mAddLayerItemSet);

        mRemoveLayerItemSet.clear();
        mAddLayerItemSet.clear();
    }

    /**
     * Returns at once with the condition that identifies the figure in later calls and callbacks;
     * parsing happens later on the executor. The condition's status listener refreshes
     * clickability when click content changes and requests a redraw either way.
     */
    public synchronized NTGeoJsonFigureCondition addGeoJsonFigure(String geoJson, boolean overlay) {
        final NTGeoJsonFigureCondition condition = new NTGeoJsonFigureCondition(overlay);
        condition.setStatusChangeListener(new NTGeoJsonFigureCondition.NTOnGeoJsonFigureStatusChangeListener() {
            @Override
            public void onChangeStatus(boolean changedClickContent) {
                if (changedClickContent) {
                    synchronized (NTGeoJsonFigureManager.this) {
                        updateClickable();
                    }
                }
                invalidate();
            }
        });
        mCreateTaskList.add(new NTGeoJsonFigureLoadTask(condition, geoJson));
        invalidate();
        return condition;
    }

    /**
     * Tests the location against the condition's polygons only; line segments are not tested.
     * Items are matched by identity, and a match in the cache takes precedence over one still
     * parked in the add set. Each hit polygon fires the listener with its style, so overlapping
     * polygons report several times. Returns true if any polygon was hit.
     */
    public synchronized boolean hitTestGeoJsonFigure(
            NTGeoJsonFigureCondition condition,
            NTGeoLocation location,
            MapController.TapListener listener) {
        if (condition == null) {
            return false;
        }
        NTGeoJsonFigureItem findItem = null;

        final Iterator<NTGeoJsonFigureItem> addCacheIterator = mAddCacheItemSet.iterator();
        while (addCacheIterator.hasNext()) {
            final NTGeoJsonFigureItem item = addCacheIterator.next();
            if (item.getCondition() == condition) {
                findItem = item;
                break;
            }
        }

        for (NTGeoJsonFigureItem item : mItemCacheList) {
            if (item.getCondition() == condition) {
                findItem = item;
                break;
            }
        }

        if (findItem == null) {
            return false;
        }

        boolean hit = false;
        for (NTGeoJsonFigurePolygonInfo polygonInfo : findItem.getPolygonInfoList()) {
            for (final PolygonFigure polygon : findItem.getPolygonList(polygonInfo)) {
                boolean isHit;
                synchronized (polygon) {
                    isHit = polygon.hitTest(location);
                }

                if (isHit) {
                    if (listener != null) {
                        // The listener must be a FireWorkPolygonClickHandler, or this cast throws
                        // ClassCastException.
                        final FireWorkPolygonClickHandler handler = (FireWorkPolygonClickHandler) listener;
                        handler.onFigureClick(condition, polygon.style);
                    }
                    hit = true;
                }
            }
        }
        return hit;
    }

    @Override
    public void init() {
        final Environment environment = mMapGLContext.environment;
        mGeoJsonFigureLayer = ((NavMapRenderer) environment).geoJsonFigureLayer;
        mOverlayGeoJsonFigureLayer = ((NavMapRenderer) environment).overlayGeoJsonFigureLayer;
    }

    public boolean isGeoJsonFigureClickable() {
        return mClickable;
    }

    @Override
    public void onChangeStatus() {
        invalidate();
    }

    /**
     * Relays a tapped polygon's condition and style to the click listener, which must be a
     * FireWorkPolygonClickHandler.
     */
    @Override
    public void onClickGeoJsonFigurePolygon(PolygonFigure figure, NTGeoLocation tapPos) {
        final MapController.TapListener listener = mOnClickListener;
        if (listener != null) {
            NTGeoJsonFigureCondition condition = figure.condition;
            FireWorkPolygonClickHandler handler = (FireWorkPolygonClickHandler) listener;
            JsonObject style = figure.style;
            handler.onFigureClick(condition, style);
        }
    }

    /**
     * Works like the polygon relay, passing the segment's owner object as the style.
     */
    @Override
    public void onClickGeoJsonFigureSegment(GeoJsonFigureSegment segment, NTGeoLocation tapPos) {
        final MapController.TapListener listener = mOnClickListener;
        if (listener != null) {
            final NTGeoJsonFigureCondition condition = segment.condition;
            final FireWorkPolygonClickHandler handler = (FireWorkPolygonClickHandler) listener;
            JsonObject style = segment.owner;
            handler.onFigureClick(condition, style);
        }
    }

    /**
     * Clears pending loads and shuts the executor, so tryCreateGeoJsonFigure starts nothing more.
     * It then takes shown items off their layers and destroys cached and parked items. A load
     * already running can still finish; its task is gone from the list, so it destroys its own
     * item.
     */
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        mCreateTaskList.clear();
        mCreateExecutor.shutdown();

        for (NTGeoJsonFigureItem item : mShowLayerItemList) {
            if (item.getCondition().isOverlay()) {
                mOverlayGeoJsonFigureLayer.removeItem(item);
            } else {
                mGeoJsonFigureLayer.removeItem(item);
            }
        }
        mShowLayerItemList.clear();

        for (NTGeoJsonFigureItem item : mItemCacheList) {
            item.destroy();
        }
        mItemCacheList.clear();

        for (NTGeoJsonFigureItem item : mAddCacheItemSet) {
            item.destroy();
        }
        mAddCacheItemSet.clear();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unloads cached items but keeps them in the cache, unlike onDestroy; layer membership is
     * unchanged.
     */
    @Override
    public synchronized void onUnload() {
        super.onUnload();
        for (NTGeoJsonFigureItem item : mItemCacheList) {
            item.unload();
        }
    }

    /**
     * Drops a queued load matched by equals. A load not yet started never starts, and a running
     * one destroys its result. Built items leave on the next update. Detaching the status listener
     * stops later changes to this condition from requesting redraws.
     */
    public synchronized void removeGeoJsonFigure(NTGeoJsonFigureCondition condition) {
        if (condition == null) {
            return;
        }

        for (NTGeoJsonFigureLoadTask task : mCreateTaskList) {
            if (task.getCondition().equals(condition)) {
                mCreateTaskList.remove(task);
                // Breaking right after the remove ends the for-each before it iterates the
                // modified list.
                break;
            }
        }

        condition.setStatusChangeListener(null);
        mRemoveCacheConditionSet.add(condition);
        invalidate();
    }

    public synchronized void setGeoJsonFigureCallback(MapController.GeoJsonFigureListener callback) {
        mCallback = callback;
    }

    /**
     * Setting a listener also turns clickability on.
     */
    public synchronized void setGeoJsonFigureClickListener(MapController.TapListener listener) {
        mOnClickListener = listener;
        setGeoJsonFigureClickable(true);
    }

    /**
     * Does nothing when the value is unchanged; otherwise pushes the flag to all shown items.
     * Items not yet shown get it in updateLayerItem.
     */
    public synchronized void setGeoJsonFigureClickable(boolean clickable) {
        if (mClickable == clickable) {
            return;
        }
        mClickable = clickable;
        updateClickable();
    }

    /**
     * Per-frame entry point. It is synchronized, so it excludes the public methods and the
     * worker's hand-off.
     */
    @Override
    public synchronized void updateCamera(RenderContext renderContext, Environment environment) {
        updateGeoJsonFigure(renderContext, environment);
    }

    /**
     * Read by the two click relays and set through setGeoJsonFigureClickListener.
     */
    private MapController.TapListener mOnClickListener = null;

}
