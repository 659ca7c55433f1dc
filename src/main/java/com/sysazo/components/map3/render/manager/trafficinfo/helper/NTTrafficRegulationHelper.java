/*
 * Turns traffic regulation GeoJSON for map meshes into drawable items and caches them per mesh for
 * rendering: line features become line segments grouped by road type, and point features become
 * icon labels. Each update call sizes the cache to the visible mesh count. It then queues parse
 * tasks for meshes whose data the loader already holds, or queues a loader request otherwise.
 * Finally it collects the result of the previous background parse and starts the next one. Parsing
 * runs one task at a time on a single-thread executor, and results pass back through a shared map
 * gated by a busy flag. Items that leave the cache, are cleared, or were built for a stale request
 * id are destroyed.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper;

import android.graphics.PointF;
import android.text.TextUtils;

import regulation.LineSegment;
import regulation.LineSegmentGroups;
import regulation.LineSegmentList;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiLineStringFeature;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiPointFeature;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationProperty;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.common.type.NTMultiPointmGeometry;
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficRegulationItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import geo.LruCache;

import app.traffic.ClosureMode;
import app.traffic.DirectionType;
import app.traffic.RestrictionType;
import app.traffic.RoadType;

import app.soldavo.TrafficRegulationLabel;

public class NTTrafficRegulationHelper implements TrafficRegulationLabel.TrafficClickListener {

    /**
     * Capacity used at construction only; update later passes a capacity derived from the visible
     * mesh count to jumpUpCapacity.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    /**
     * Multiplier on the visible mesh count, truncated to int: for 9 meshes, (int)(9 * 1.5) = 13 is
     * passed to jumpUpCapacity.
     */
    private static final float DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f;

    private final NTMapGLContext mMapGLContext;
    private final INTTrafficInfoManager mTrafficInfoManager;
    private final INTTrafficRegulationLoader mLoader;
    /**
     * A single thread, so parse tasks run one after another; destroy shuts it down, after which
     * tryCreateItem schedules nothing.
     */
    private final ExecutorService mCreateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pattern for regulation start and end times; it is used only from the parse path, which runs
     * on the single executor thread.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Finished draw items keyed by mesh; entries that leave the cache are destroyed by the
     * listener set in the constructor.
     */
    private LruCache<String, NTTrafficRegulationItem> mDrawDataCache;
    /**
     * Scratch set rebuilt on every fetchDataIfNeeded call with the meshes that still need data.
     */
    private Set<String> mRequestMeshSet;
    /**
     * Pending parse tasks in arrival order, and the head is the next one run. A task stays here
     * while it is parsed and is removed only when its result is collected, so hasCreateList keeps
     * that mesh from being fetched again meanwhile.
     */
    private LinkedList<NTTrafficRegulationParseTask> mCreateTaskList;
    /**
     * Hand-off from the executor thread: createDrawData writes here while holding the helper's
     * lock, and checkCreatedItem reads it inside the synchronized update.
     */
    private Map<NTTrafficRegulationParseTask, NTTrafficRegulationItem> mCreatedDataMap;

    /**
     * Set when a parse is scheduled and cleared only once checkCreatedItem finds a result; while
     * it is set, no new task starts and pending tasks are not pruned.
     */
    private boolean mIsCreateBusy;

    public NTTrafficRegulationHelper(NTMapGLContext mapGLContext, INTTrafficInfoManager trafficInfoManager, INTTrafficRegulationLoader loader) {
        mMapGLContext = mapGLContext;
        mTrafficInfoManager = trafficInfoManager;
        mLoader = loader;
        mDrawDataCache = new LruCache<>(DEFAULT_CACHE_SIZE);
        // The cache owns its items, so an evicted item is destroyed here and must not be used
        // after eviction.
        mDrawDataCache.setListener(createOnLeavedCacheListener());
        mRequestMeshSet = new HashSet<>();
        mCreateTaskList = new LinkedList<>();
        mCreatedDataMap = new HashMap<>();
    }

    /**
     * Drops pending tasks from another request id or for meshes no longer visible; for example, a
     * task with id 5 is removed when requestId is 6. Removal goes through the iterator so the loop
     * stays valid.
     */
    private void checkCreateList(long requestId, List<String> currentUpperMeshList) {
        if (mCreateTaskList.isEmpty()) {
            return;
        }
        for (Iterator<NTTrafficRegulationParseTask> it = mCreateTaskList.iterator(); it.hasNext(); ) {
            NTTrafficRegulationParseTask task = it.next();
            if (requestId != task.getRequestId() || !currentUpperMeshList.contains(task.getMesh())) {
                it.remove();
            }
        }

    }

    /**
     * Collects finished parse results. Results for the current request id go into the cache, and
     * others are destroyed. If a task is running but its result has not arrived, the map is empty
     * and the busy flag stays set.
     */
    private void checkCreatedItem(long requestId) {
        if (!mIsCreateBusy) {
            return;
        }

        if (mCreatedDataMap.isEmpty()) {
            return;
        }

        Set<Map.Entry<NTTrafficRegulationParseTask, NTTrafficRegulationItem>> entries = mCreatedDataMap.entrySet();
        for (Map.Entry<NTTrafficRegulationParseTask, NTTrafficRegulationItem> entry : entries) {
            NTTrafficRegulationParseTask task = entry.getKey();
            NTTrafficRegulationItem item = entry.getValue();

            if (task.getRequestId() == requestId) {
                if (item != null) {
                    mDrawDataCache.put(task.getMesh(), item);
                }
            } else {
                if (item != null) {
                    item.destroy();
                }
            }
            // The task leaves the pending list only here, not when it is scheduled, so its mesh
            // counts as pending for the whole parse.
            mCreateTaskList.remove(task);
        }
        mCreatedDataMap.clear();
        mIsCreateBusy = false;

    }

    /**
     * Line features carry no location, direction or times, unlike the per-point data built below.
     */
    private NTTrafficRegulationData convertLinePropertyData(NTTrafficRegulationProperty property) {
        NTTrafficRegulationData.Builder builder = NTTrafficRegulationData.builder();
        builder.priority(property.getPriority());
        builder.regulationType(RestrictionType.fromValue(property.getIconName()));
        builder.roadType(RoadType.fromRoadType(property.getRoadType()));
        builder.roadName(property.getRoadName());
        builder.fromName(property.getFromName());
        builder.toName(property.getToName());
        builder.cause(property.getCause());
        builder.regulation(property.getRegulation());
        builder.length(property.getLength());
        builder.regulationId(property.getRegulationId());
        return builder.build();
    }

    /**
     * Builds one data object per point, all sharing the feature's property values; a geometry with
     * no points yields an empty list.
     */
    private List<NTTrafficRegulationData> convertPointPropertyData(NTTrafficRegulationMultiPointFeature feature) {
        final List<NTTrafficRegulationData> regulationItemList = new ArrayList<>();

        NTTrafficRegulationProperty property = feature.getTrafficRegulationProperty();
        NTMultiPointmGeometry multiPointmGeometry = feature.getMultiPointmGeometry();

        final int priority = property.getPriority();
        final RestrictionType regulationType = RestrictionType.fromValue(property.getIconName());
        final String roadName = property.getRoadName();
        final String fromName = property.getFromName();
        final String toName = property.getToName();
        final String cause = property.getCause();
        final String regulation = property.getRegulation();
        final String length = property.getLength();
        final int regulationId = property.getRegulationId();

        final int directionType = property.getDirectionCode();
        // Linear scan of DirectionType codes; a code that matches none leaves UNKNOWN.
        DirectionType direction = DirectionType.UNKNOWN;
        for (DirectionType type : DirectionType.values()) {
            if (directionType == type.code) {
                direction = type;
                break;
            }
        }

        // Times are parsed once per feature and shared by all its points.
        final Date startTime = convertStringDate(property.getStartTime());
        final Date endTime = convertStringDate(property.getEndTime());

        final List<NTGeoLocation> locationList = multiPointmGeometry.getLocationList();
        for (NTGeoLocation location : locationList) {
            NTTrafficRegulationData.Builder builder = NTTrafficRegulationData.builder();
            builder.location(location);
            builder.priority(priority);
            builder.regulationType(regulationType);
            builder.roadType(RoadType.fromRoadType(property.getRoadType()));
            builder.roadName(roadName);
            builder.fromName(fromName);
            builder.toName(toName);
            builder.cause(cause);
            builder.regulation(regulation);
            builder.length(length);
            builder.regulationId(regulationId);
            builder.direction(direction);
            builder.startTime(startTime);
            builder.endTime(endTime);
            regulationItemList.add(builder.build());
        }

        return regulationItemList;
    }

    /**
     * A null or unparseable string yields null instead of an exception, so the data object gets a
     * null time.
     */
    private Date convertStringDate(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        try {
            return mDateFormat.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Runs on the executor thread. Line features become segments, and point features become labels
     * only when their restriction type has an icon mapping. The finished item goes into
     * mCreatedDataMap under the helper's lock; the cache itself is not touched here.
     */
    private void createDrawData(NTTrafficRegulationParseTask item) {

        Map<RestrictionType, Integer> regulationIconMap = mTrafficInfoManager.getRegulationIconMap();

        NTAbstractGeoJsonRoot geoJsonRoot = item.getGeoJsonRoot();
        final List<TrafficRegulationLabel> labelList = new ArrayList<>();
        final LineSegmentGroups segmentGroup = new LineSegmentGroups();

        final List<? extends NTAbstractGeoJsonFeature> regulations = geoJsonRoot.getGeoJsonFeatureList();
        for (NTAbstractGeoJsonFeature feature : regulations) {
            if (feature instanceof NTTrafficRegulationMultiLineStringFeature) {
                NTTrafficRegulationMultiLineStringFeature multiLineStringFeature = (NTTrafficRegulationMultiLineStringFeature) feature;
                NTTrafficRegulationProperty property = multiLineStringFeature.getTrafficRegulationProperty();
                NTTrafficRegulationData data = convertLinePropertyData(property);
                final List<List<NTGeoLocation>> locationsList = multiLineStringFeature.getMultiLineStringGeometry().getLocationsList();
                for (List<NTGeoLocation> locations : locationsList) {
                    LineSegment segment = new LineSegment();
                    segment.data = data;
                    // The reduction scales with screen density: at density 2.0 it is 6.0.
                    segment.setManhattanReduction(mMapGLContext.getResources().getDisplayMetrics().density * 3.0f);
                    segment.setTolerance(1800);
                    segment.setReductZoomLevel(13.0f);
                    segment.setLocationList(locations);

                    // 道路種別ごとのセグメントリストに振り分ける.
                    Map<RoadType, LineSegmentList> segmentListMap = segmentGroup.segmentListMap;
                    RoadType roadType = segment.data == null ? null : segment.data.getRoadType();
                    // The first segment of a road type creates that type's list; later segments of
                    // the same type append to it.
                    if (segmentListMap.containsKey(roadType)) {
                        LineSegmentList segmentList = segmentListMap.get(roadType);
                        synchronized (segmentList) {
                            segmentList.segments.addSegment(segment);
                        }
                    } else {
                        LineSegmentList segmentList = new LineSegmentList();
                        synchronized (segmentList) {
                            segmentList.segments.addSegment(segment);
                        }
                        segmentListMap.put(roadType, segmentList);
                    }
                }
            } else if (feature instanceof NTTrafficRegulationMultiPointFeature) {
                NTTrafficRegulationMultiPointFeature multiPointFeature = (NTTrafficRegulationMultiPointFeature) feature;

                List<NTTrafficRegulationData> dataList = convertPointPropertyData(multiPointFeature);
                for (NTTrafficRegulationData data : dataList) {
                    final RestrictionType regulationType = data.getRegulationType();
                    // マッピングされていないやつは無視。
                    if (!regulationIconMap.containsKey(regulationType)) {
                        continue;
                    }

                    item.getMesh();
                    TrafficRegulationLabel trafficRegulationLabel = new TrafficRegulationLabel(mMapGLContext, data);
                    NTFloorData floorData = new NTFloorData();
                    synchronized (trafficRegulationLabel) {
                        trafficRegulationLabel.floor = floorData;
                    }
                    trafficRegulationLabel.setResourceId(regulationIconMap.get(regulationType));
                    // Label clicks come back through onClickRegulationLabel and are forwarded to
                    // the manager.
                    trafficRegulationLabel.listener = NTTrafficRegulationHelper.this;

                    final float baseScale = mTrafficInfoManager.getRegulationIconBaseScale();
                    // With route emphasis on and a route shown, the scale is the route factor
                    // times the base scale: a factor of 1.5 with base 2 gives 3. The same value
                    // goes into both coordinates of the PointF.
                    if (mTrafficInfoManager.isAlongRouteEmphasisEnable() && mTrafficInfoManager.hasRouteOnMap()) {
                        boolean onRoute = mTrafficInfoManager.requestCheckAlongRoute(trafficRegulationLabel.getLocation());
                        float scaledOnRouteScale = mTrafficInfoManager.calculatedRegulationIconScale(onRoute);
                        float scale = scaledOnRouteScale * baseScale;
                        trafficRegulationLabel.setPosition(new PointF(scale, scale));
                    } else {
                        trafficRegulationLabel.setPosition(new PointF(baseScale, baseScale));
                    }

                    labelList.add(trafficRegulationLabel);
                }
            }
        }
        // An item is created even when both collections are empty, so a mesh with nothing to draw
        // still gets a cache entry and is not fetched again.
        NTTrafficRegulationItem trafficRegulationItem = new NTTrafficRegulationItem(labelList, segmentGroup);
        synchronized (this) {
            mCreatedDataMap.put(item, trafficRegulationItem);
        }
    }

    private LruCache.LeavedEntryListener<String, NTTrafficRegulationItem> createOnLeavedCacheListener() {
        return new LruCache.LeavedEntryListener<String, NTTrafficRegulationItem>() {
            @Override
            public void onLeavedEntry(Map.Entry<String, NTTrafficRegulationItem> entry) {
                NTTrafficRegulationItem item = entry.getValue();
                item.destroy();
            }
        };
    }

    /**
     * A mesh is requested only if it is neither cached nor pending. Data the loader already holds
     * becomes a parse task right away, followed by a redraw request. Otherwise the parameter is
     * queued with the loader, and this mesh is checked again on a later call with requestData set.
     */
    private void fetchDataIfNeeded(long requestId, Date date, ClosureMode closureMode, List<String> currentUpperMeshList) {
        mRequestMeshSet.clear();
        for (String mesh : currentUpperMeshList) {
            if (!mDrawDataCache.containsKey(mesh) && !hasCreateList(mesh)) {
                mRequestMeshSet.add(mesh);
            }
        }

        if (mRequestMeshSet.isEmpty()) {
            return;
        }

        NTTrafficRegulationKey key = new NTTrafficRegulationKey(date, closureMode);
        // Iterates the member set itself, which was rebuilt just above.
        final Set<String> requestMeshList = mRequestMeshSet;
        for (String mesh : requestMeshList) {
            NTTrafficRegulationMainRequestParam param = new NTTrafficRegulationMainRequestParam(mesh, key);
            NTTrafficRegulationMainRequestResult mainCacheData = mLoader.getMainCacheData(param);
            if (mainCacheData != null) {
                // Called once for each mesh served from the loader's cache.
                mTrafficInfoManager.requestUpdateResultDate();
                NTTrafficRegulationMainInfo mainInfo = mainCacheData.getMainInfo();
                NTTrafficRegulationParseTask task = new NTTrafficRegulationParseTask(requestId, mesh, mainInfo.getGeoJsonRoot());
                mCreateTaskList.add(task);
                invalidate();
            } else {
                mLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * Uses TextUtils.equals, so a null mesh on either side compares without throwing.
     */
    private boolean hasCreateList(String currentMesh) {
        if (mCreateTaskList.isEmpty()) {
            return false;
        }

        for (NTTrafficRegulationParseTask task : mCreateTaskList) {
            if (TextUtils.equals(task.getMesh(), currentMesh)) {
                return true;
            }
        }

        return false;
    }

    private void invalidate() {
        mTrafficInfoManager.requestInvalidate();
    }

    /**
     * Starts at most one parse, and only when none is running. Stale tasks are pruned first. The
     * head task is run but left in the list, to be removed by checkCreatedItem.
     */
    private void tryCreateItem(long requestId, List<String> currentUpperMeshList) {
        if (mIsCreateBusy) {
            return;
        }
        checkCreateList(requestId, currentUpperMeshList);

        if (mCreateTaskList.isEmpty()) {
            return;
        }

        final NTTrafficRegulationParseTask creatingTask = mCreateTaskList.getFirst();
        // Once destroy has shut the executor down, nothing is scheduled and the busy flag stays
        // false.
        if (creatingTask != null && !mCreateExecutor.isShutdown()) {
            mIsCreateBusy = true;
            mCreateExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    createDrawData(creatingTask);
                    // Requests a redraw after the result is stored for collection.
                    invalidate();
                }
            });
        }
    }

    /**
     * Drops pending tasks and destroys every cached item. It does not touch mCreatedDataMap or the
     * busy flag, so a parse already running is still collected by the next update.
     */
    public synchronized void clearCache() {
        mCreateTaskList.clear();
        for (NTTrafficRegulationItem item : mDrawDataCache.values()) {
            item.destroy();
        }
        mDrawDataCache.clear();
    }

    /**
     * Clears first so cached items are destroyed; shutdown stops new work but lets a running parse
     * finish.
     */
    public synchronized void destroy() {
        clearCache();
        mCreateExecutor.shutdown();
    }

    /**
     * Returns null for a mesh that is not cached.
     */
    public synchronized NTTrafficRegulationItem getCacheData(String mesh) {
        return mDrawDataCache.get(mesh);
    }

    @Override
    public void onClickRegulationLabel(TrafficRegulationLabel item) {
        mTrafficInfoManager.onRegulationLabelClick(item);
    }

    /**
     * Rescales labels in cached items only; items still being parsed or awaiting collection keep
     * the scale computed at build time from the base scale.
     */
    public synchronized void setIconScale(float scale) {
        // アイコンのスケール変更に合わせて整理アイコンのサイズも変更.
        Collection<NTTrafficRegulationItem> trafficRegulationItemCollection = mDrawDataCache.values();
        for (NTTrafficRegulationItem item : trafficRegulationItemCollection) {
            List<TrafficRegulationLabel> regulationLabelList = item.getRegulationLabelList();
            for (TrafficRegulationLabel label : regulationLabelList) {
                if (mTrafficInfoManager.isAlongRouteEmphasisEnable() && mTrafficInfoManager.hasRouteOnMap()) {
                    boolean onRoute = mTrafficInfoManager.requestCheckAlongRoute(label.getLocation());
                    float scaledOnRouteScale = mTrafficInfoManager.calculatedRegulationIconScale(onRoute);
                    float alongRouteScale = scaledOnRouteScale * scale;
                    label.setPosition(new PointF(alongRouteScale, alongRouteScale));
                } else {
                    label.setPosition(new PointF(scale, scale));
                }
            }
        }
    }

    /**
     * Steps run in order: resize the cache, optionally fetch, collect the finished parse, then
     * start the next. Collecting before starting lets a result free the busy flag so the next task
     * can begin in the same call. Without a loader nothing happens.
     */
    public synchronized void update(long requestId, Date date, ClosureMode closureMode, List<String> currentUpperMeshList, boolean requestData) {
        if (mLoader == null) {
            return;
        }

        // For 4 visible meshes, (int)(4 * 1.5) = 6 is passed as the new capacity.
        mDrawDataCache.jumpUpCapacity((int) (currentUpperMeshList.size() * DEFAULT_CACHE_JUMP_UP_SCALE));
        if (requestData) {
            fetchDataIfNeeded(requestId, date, closureMode, currentUpperMeshList);
        }
        checkCreatedItem(requestId);
        tryCreateItem(requestId, currentUpperMeshList);
    }

}
