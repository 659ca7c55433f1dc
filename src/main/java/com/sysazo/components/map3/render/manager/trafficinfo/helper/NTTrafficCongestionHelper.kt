/*
 * Manages drawing of traffic-congestion lines per map mesh, for two data feeds (VICS and probe).
 * Each update() enlarges the mesh cache and fetches missing meshes, either from the loader's cache
 * as parse tasks or as new loader requests. It then moves results parsed on a single background
 * thread into the cache, rebuilds renderables into one of two alternating data sources for the
 * touch layer, and starts the next parse. The task list, the parsed-result map and the busy flag
 * are shared with the worker thread under the instance lock. Items that leave the cache are parked
 * and destroyed only once their mesh is outside both the current and the previous mesh list;
 * init() must run before anything touches congestionLayer.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper

import android.graphics.PointF
import android.text.TextUtils
import geo.LruCache
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionMultiLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionProperty
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionDataKey
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficCongestionItem
import app.poi.PoiTouchLayer
import app.poi.TrafficCongestionLineItem
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidable
import app.poi.TrafficCongestionManager
import render.gl.EmptyRenderableDataSource
import render.gl.GlLineGeometry
import render.gl.GlLineRenderable
import render.gl.MapObjectManager
import render.gl.RenderContext
import render.gl.RenderableDataSource
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Executors
import kotlin.math.min
import app.map.NavMapRenderer
import map.style.StrokeStyle
import app.traffic.DetailRoadType
import app.traffic.JamType
import app.traffic.RoadType

/**
 * 渋滞情報描画を管理するヘルパクラス.
 */
class NTTrafficCongestionHelper(
    private val mMapGLContext: NTMapGLContext,
    private val mTrafficInfoManager: INTTrafficInfoManager,
    private val mLoader: INTTrafficCongestionLoader?
) : TrafficCongestionLineItem.OnTrafficCongestionClickListener {

    /**
     * Keyed by mesh code; starts at capacity 1 and update() raises it with jumpUpCapacity to 1.5
     * times the mesh count, e.g. 9 meshes give 13.
     */
    private val mItemCache = LruCache<String, NTTrafficCongestionItem>(DEFAULT_CACHE_SIZE)
    /**
     * Items the cache reports as leaving, kept so fetchDataIfNeeded can put them back or
     * updateDataSource can destroy them later.
     */
    private val removedItemMap = HashMap<String, NTTrafficCongestionItem>()
    /**
     * One worker thread runs createDrawData; together with mIsParseBusy at most one parse is in
     * flight.
     */
    private val mParseExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set by updateDataSource to the source being filled this frame; updateTargetRenderable writes
     * into it.
     */
    private lateinit var dynamicDataSource: RenderableDataSource
    /**
     * Pre-incremented before use, so the first update fills index 1, then 0, 1, and so on.
     */
    private var dynamicDataSourceIndex = 0
    /**
     * Two sources alternate so the one cleared and refilled is never the one handed to the layer
     * in the previous update.
     */
    private val dataSourceArray = Array(DATA_SOURCE_MAX_COUNT) { MapObjectManager() }
    /**
     * Meshes drawn in the previous update; together with the current list it decides which parked
     * items survive.
     */
    private val mPrevUseMeshSet = HashSet<String>()
    /**
     * Per road class, updateDataSource derives leftShift = offset + variation * zoomLevel.
     */
    private var mOrdinaryOffset = 0f
    private var mOrdinaryVariation = 0f
    private var mExpressOffset = 0f
    private var mExpressVariation = 0f
    /**
     * Null, or any value other than EXPRESS and ORDINARY, selects all detail road types.
     */
    private var mRoadTypeFilter: RoadType? = null
    /**
     * Intersected with getCreateFilter; while this list stays empty nothing is drawn.
     */
    private var mShowDetailRoadTypeList: List<DetailRoadType> = ArrayList()
    /**
     * Jam type to style list; a missing key skips that jam type, and each style in a list yields
     * its own renderable layer.
     */
    private val mVicsOrdinaryStyleMap = HashMap<JamType, List<StrokeStyle>>()
    private val mVicsExpressStyleMap = HashMap<JamType, List<StrokeStyle>>()
    private val mProbeOrdinaryStyleMap = HashMap<JamType, List<StrokeStyle>>()
    private val mProbeExpressStyleMap = HashMap<JamType, List<StrokeStyle>>()
    private var vicsArrowEnabled = true
    private var probeArrowEnabled = true
    private var isClickable = true
    private lateinit var congestionLayer: PoiTouchLayer

    /**
     * FIFO of meshes waiting to be parsed; the head stays in the list while parsing, so
     * hasParseTaskList still reports its mesh until checkParsedTask removes it.
     */
    private val mParseTaskList = LinkedList<NTTrafficCongestionParseTask>()
    /**
     * Written by the worker thread under the instance lock and drained by checkParsedTask.
     */
    private val mParsedDataMap = HashMap<NTTrafficCongestionParseTask, NTTrafficCongestionItem>()
    /**
     * True from submission in tryParseItem until checkParsedTask collects the result.
     */
    private var mIsParseBusy = false

    companion object {
        /** 渋滞キャッシュのデフォルトサイズ. */
        private const val DEFAULT_CACHE_SIZE = 1
        /** メッシュ数に対する渋滞キャッシュ容量の拡張倍率. */
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
        private const val STYLE_MAX_COUNT = 2
        private const val JAM_TYPE_MAX_COUNT = 3
        private const val ROAD_TYPE_MAX_COUNT = 5
        /** 描画データの最大数. */
        private const val DATA_SOURCE_MAX_COUNT = 2
        /** Identifier: Vicsの識別文字列. */
        private const val TARGET_STRING_VICS = "VICS"
        /** Identifier: Probeの識別文字列. */
        private const val TARGET_STRING_PROBE = "PROBE"
        /** Priority: Vicsの表示優先度. */
        private const val VICS_PRIORITY = 2000L
        /** Priority: Probeの表示優先度. */
        private const val PROBE_PRIORITY = 1000L

        /** すべての道路種別のフィルタ. */
        private val ALL_DRAW_FILTER_LIST = listOf(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL,
            DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR)
        /** 高速道路の道路種別フィルタ. */
        private val EXPRESS_DRAW_FILTER_LIST = listOf(DetailRoadType.EXPRESS)
        /** 一般道路の道路種別フィルタ. */
        private val ORDINARY_DRAW_FILTER_LIST = listOf(DetailRoadType.NATIONAL,
            DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR)

        /** ラインを描画可能な渋滞フィルタ. */
        private val DRAWABLE_JAM_FILTER_LIST = listOf(JamType.JAM, JamType.CONGESTION, JamType.SUPER_CONGESTION)
    }

    /**
     * Registered at construction so every entry leaving the cache, from the first put on, is
     * parked in removedItemMap.
     */
    init {
        mItemCache.setListener(createOnLeavedCacheListener())
    }

    /**
     * Base plus road-type weight (100 to 500) plus jam weight (10 to 40) plus variation, e.g.
     * VICS, NATIONAL, CONGESTION, style 1 gives 2000+400+30+1 = 2431, and the same probe line
     * gives 1431.
     */
    private fun calcPriority(isVics: Boolean, detailRoadType: DetailRoadType, jamType: JamType, variation: Long): Long {
        val priority = if (isVics) {
            VICS_PRIORITY + getDetailRoadTypePriority(detailRoadType) + getJamTypePriority(jamType)
        } else {
            PROBE_PRIORITY + getDetailRoadTypePriority(detailRoadType) + getJamTypePriority(jamType)
        }
        return priority + variation
    }

    /**
     * 指定リクエストIDとメッシュ情報に該当しない解析タスクを除去する.
     */
    @Synchronized
    private fun checkParseTaskList(requestId: Long, meshList: List<String>) {
        if (mParseTaskList.isEmpty()) {
            return
        }
        // Drops tasks from another request or for meshes no longer listed. A dropped task already
        // on the worker still delivers into mParsedDataMap, and checkParsedTask handles it by
        // request ID.
        mParseTaskList.removeAll { it.requestId != requestId || !meshList.contains(it.mesh) }
    }

    /** 完了している解析タスクを除去しキャッシュへ登録する */
    @Synchronized
    private fun checkParsedTask(requestId: Long, graphicContext: RenderContext) {
        // Nothing was submitted, so mParsedDataMap holds nothing to collect.
        if (!mIsParseBusy) {
            return
        }
        // The worker has not finished; mIsParseBusy stays true and the next update checks again.
        if (mParsedDataMap.isEmpty()) {
            return
        }
        val entriesItr = mParsedDataMap.entries.iterator()
        while (entriesItr.hasNext()) {
            val next = entriesItr.next()
            val task = next.key
            val item = next.value
            // Only results of the current request enter the cache; results of older requests are
            // destroyed with the render context.
            if (task.requestId == requestId) {
                mItemCache.put(task.mesh, item)
            } else {
                // リクエストIDが異なるデータは破棄する.
                item.destroy(graphicContext)
            }
            // Removing the finished task lets hasParseTaskList stop reporting its mesh and makes
            // the next task the head.
            mParseTaskList.remove(task)
        }
        mParsedDataMap.clear()
        // Clearing the flag lets tryParseItem submit the next head within the same update.
        mIsParseBusy = false
    }

    /**
     * Raw jam codes map 1 to FINE, 2 to JAM and 3 to CONGESTION, and any other code to UNKNOWN;
     * e.g. code 3 becomes CONGESTION.
     */
    private fun convertCongestionPropertyToData(property: NTTrafficCongestionProperty): NTTrafficCongestionData {
        val builder = NTTrafficCongestionData.builder()
        val roadType = RoadType.fromRoadType(property.roadType)
        val detailRoadType = DetailRoadType.fromRoadType(property.roadType)
        builder.roadType(roadType)
        builder.detailRoadType(detailRoadType)
        builder.roadName(property.roadName)
        val jamType = when (property.jamType) {
            1 -> JamType.FINE
            2 -> JamType.JAM
            3 -> JamType.CONGESTION
            else -> JamType.UNKNOWN
        }
        // レベルは参照のみで使用しない.
        property.level
        builder.jamType(jamType)
        builder.fromName(property.fromName)
        builder.toName(property.toName)
        builder.length(property.length)
        builder.travelTime(property.travelTime)
        return builder.build()
    }

    /**
     * Returns null without a GeoJSON root and an empty group when no feature qualifies. Only
     * multi-line-string features with a JAM, CONGESTION or SUPER_CONGESTION jam type are kept; per
     * data key it holds the tap items and one merged line geometry.
     */
    private fun createCongestionGroup(jsonRootData: NTAbstractGeoJsonRoot?, isVics: Boolean): TrafficCongestionManager? {
        if (jsonRootData == null) {
            return null
        }

        val item = TrafficCongestionManager()
        // The group's maps are raw: items are kept by key, as lists of TrafficCongestionLineItem.
        @Suppress("UNCHECKED_CAST")
        val itemsByKey = item.itemsByKey as MutableMap<NTTrafficCongestionDataKey, MutableList<TrafficCongestionLineItem>>
        val locationsByKey: MutableMap<NTTrafficCongestionDataKey, MutableList<List<Double>>> = HashMap()

        jsonRootData.geoJsonFeatureList.forEach { feature ->
            if (feature !is NTTrafficCongestionMultiLineStringFeature) {
                return@forEach
            }
            val multiLineFeature = feature
            val property = multiLineFeature.trafficCongestionProperty
            val data = convertCongestionPropertyToData(property)
            val jamType = data.jamType
            if (jamType == JamType.SUPER_CONGESTION || jamType == JamType.CONGESTION || jamType == JamType.JAM) {
                // Features sharing a key are merged into one GlLineGeometry below. Each feature
                // keeps its own TrafficCongestionLineItem for tap handling.
                val key = NTTrafficCongestionDataKey(data)
                val rawDataList = multiLineFeature.multiLineStringGeometry.rawLocationList
                val detailRoadType = data.detailRoadType
                // Variation 0 here; per-style variations are added only for renderables in
                // updateTargetRenderable.
                val priority = calcPriority(isVics, detailRoadType, jamType, 0L)
                // Passes this helper as click listener, so taps reach
                // onTrafficCongestionClickListener.
                val congestionItem = TrafficCongestionLineItem(data, this, rawDataList, priority)
                if (!itemsByKey.containsKey(key)) {
                    itemsByKey[key] = ArrayList()
                }
                itemsByKey[key]?.add(congestionItem)
                if (!locationsByKey.containsKey(key)) {
                    val locations = ArrayList<List<Double>>()
                    // Copied into a new list so that adding later features of the same key does
                    // not change the first feature's own location list.
                    locations.addAll(rawDataList)
                    locationsByKey[key] = locations
                } else {
                    locationsByKey[key]?.addAll(rawDataList)
                }
            }
        }

        // E.g. two features of one key with 2 and 3 lines give a single geometry of 5 lines.
        for ((key, value) in locationsByKey) {
            val lineGeometry = GlLineGeometry(value)
            item.managersByKey.put(key, lineGeometry)
        }
        return item
    }

    /**
     * Runs on the worker thread; only the map write takes the lock, so GeoJSON conversion does not
     * block update().
     */
    private fun createDrawData(creatingTask: NTTrafficCongestionParseTask) {
        val vicsGroup = createCongestionGroup(creatingTask.vicsGeoJsonRoot, true)
        val probeGroup = createCongestionGroup(creatingTask.probeGeoJsonRoot, false)
        val item = NTTrafficCongestionItem(vicsGroup, probeGroup)
        synchronized(this) {
            mParsedDataMap.put(creatingTask, item)
        }
    }

    private fun createOnLeavedCacheListener(): LruCache.LeavedEntryListener<String, NTTrafficCongestionItem> {
        // A parked item already stored under the same mesh key is replaced.
        return LruCache.LeavedEntryListener { entry -> removedItemMap[entry.key] = entry.value }
    }

    /**
     * Skips meshes already cached or queued, and puts parked items back into the cache. Each
     * remaining mesh becomes a parse task if the loader has cached data for it; otherwise it is
     * queued as a loader request.
     */
    private fun fetchDataIfNeeded(requestId: Long, requestDate: Date?, standardMeshList: List<String>, vicsParsed: Boolean, probeParsed: Boolean) {
        val requestMeshSet = HashSet<String>()
        for (key in standardMeshList) {
            if (mItemCache.containsKey(key) || hasParseTaskList(key)) {
                continue
            }
            // A parked item of this mesh goes back into the cache instead of being parsed again.
            val parkedItem = removedItemMap.remove(key)
            if (parkedItem != null) {
                mItemCache.put(key, parkedItem)
                continue
            }
            requestMeshSet.add(key)
        }
        if (requestMeshSet.isEmpty()) {
            return
        }
        val requestKey = NTTrafficCongestionKey(requestDate, vicsParsed, probeParsed)
        val requestMeshItr = requestMeshSet.iterator()
        while (requestMeshItr.hasNext()) {
            val mesh = requestMeshItr.next()
            val param = NTTrafficCongestionMainRequestParam(mesh, requestKey)
            val cachedResult = mLoader?.getMainCacheData(param)
            if (cachedResult != null) {
                // Each mesh found in the loader cache triggers this notification before its task
                // is queued.
                mTrafficInfoManager.requestUpdateResultDate()
                val resultMeshDate = cachedResult.mainInfo
                mParseTaskList.add(NTTrafficCongestionParseTask(requestId, mesh, resultMeshDate.vicsGeoJsonRoot, resultMeshDate.probeGeoJsonRoot))
                // Requests a redraw so that a following update runs tryParseItem on the new task.
                invalidate()
            } else {
                // Nothing is queued for parsing now; a later update finds the data through
                // getMainCacheData once the loader has it.
                mLoader?.addMainRequestQueue(param)
            }
        }
    }

    /**
     * E.g. EXPRESS gives only the express list, ORDINARY gives the four non-express types.
     */
    private fun getCreateFilter(): List<DetailRoadType> {
        return when (mRoadTypeFilter) {
            RoadType.EXPRESS -> EXPRESS_DRAW_FILTER_LIST
            RoadType.ORDINARY -> ORDINARY_DRAW_FILTER_LIST
            else -> ALL_DRAW_FILTER_LIST
        }
    }

    /**
     * Higher road class gives a larger weight; null or other types give 0.
     */
    private fun getDetailRoadTypePriority(detailRoadType: DetailRoadType?): Int {
        return when (detailRoadType) {
            DetailRoadType.EXPRESS -> 500
            DetailRoadType.NATIONAL -> 400
            DetailRoadType.MAJOR_LOCAL -> 300
            DetailRoadType.PREFECTURE -> 200
            DetailRoadType.MINOR -> 100
            else -> 0
        }
    }

    /**
     * Heavier jam gives a larger weight, from 10 for FINE to 40 for SUPER_CONGESTION.
     */
    private fun getJamTypePriority(jamType: JamType?): Int {
        return when (jamType) {
            JamType.SUPER_CONGESTION -> 40
            JamType.CONGESTION -> 30
            JamType.JAM -> 20
            JamType.FINE -> 10
            else -> 0
        }
    }

    /**
     * Linear scan over queued tasks, including one currently being parsed.
     */
    private fun hasParseTaskList(mesh: String): Boolean {
        if (mParseTaskList.isEmpty()) {
            return false
        }
        for (task in mParseTaskList) {
            if (TextUtils.equals(task.mesh, mesh)) {
                return true
            }
        }
        return false
    }

    private fun invalidate() {
        mTrafficInfoManager.requestInvalidate()
    }

    /**
     * Prunes the list, then submits only the head task. The worker's invalidate makes another
     * update run, which collects the result.
     */
    private fun tryParseItem(requestId: Long, meshList: List<String>) {
        if (mIsParseBusy) {
            return
        }
        checkParseTaskList(requestId, meshList)
        if (mParseTaskList.isEmpty()) {
            return
        }
        val task = mParseTaskList.first
        // After destroy has shut the executor down nothing is submitted and mIsParseBusy stays
        // false.
        if (task != null && !mParseExecutor.isShutdown) {
            mIsParseBusy = true
            mParseExecutor.execute {
                createDrawData(task)
                invalidate()
            }
        }
    }

    @Synchronized
    private fun updateDataSource(graphicContext: RenderContext, meshList: List<String>, zoomLevel: Float, worldToPixelScale: PointF) {
        // Alternates between the two sources, e.g. index 1 becomes 0 since 2 >= size.
        if (++dynamicDataSourceIndex >= dataSourceArray.size) {
            dynamicDataSourceIndex = 0
        }
        dynamicDataSource = dataSourceArray[dynamicDataSourceIndex]
        dynamicDataSource.clear()

        // E.g. an ORDINARY filter with show list [EXPRESS, NATIONAL] leaves [NATIONAL].
        val filteredDrawDetailRoadTypeFilter = getCreateFilter()
            .filterTo(ArrayList<DetailRoadType>()) { mShowDetailRoadTypeList.contains(it) }

        for (mesh in meshList) {
            // Meshes not yet parsed into the cache are simply not drawn in this frame.
            val item = mItemCache[mesh] ?: continue
            for (detailRoadTypeFilterItr in filteredDrawDetailRoadTypeFilter) {
                val offset = if (DetailRoadType.EXPRESS == detailRoadTypeFilterItr) {
                    mExpressOffset
                } else {
                    mOrdinaryOffset
                }
                val variation = if (DetailRoadType.EXPRESS == detailRoadTypeFilterItr) {
                    mExpressVariation
                } else {
                    mOrdinaryVariation
                }
                // E.g. offset 2, variation 0.5 and zoomLevel 4 give leftShift 4.
                val leftShift = offset + variation * zoomLevel
                val vicsStyleMap = if (DetailRoadType.EXPRESS == detailRoadTypeFilterItr) {
                    mVicsExpressStyleMap
                } else {
                    mVicsOrdinaryStyleMap
                }
                updateTargetRenderable(graphicContext, mesh, detailRoadTypeFilterItr, item.getVicsCongestionDataGroup(), vicsStyleMap,
                    TARGET_STRING_VICS, zoomLevel, worldToPixelScale, leftShift, true)

                val probeStyleMap = if (DetailRoadType.EXPRESS == detailRoadTypeFilterItr) {
                    mProbeExpressStyleMap
                } else {
                    mProbeOrdinaryStyleMap
                }
                updateTargetRenderable(graphicContext, mesh, detailRoadTypeFilterItr, item.getProbeCongestionDataGroup(), probeStyleMap,
                    TARGET_STRING_PROBE, zoomLevel, worldToPixelScale, leftShift, false)
            }
        }

        // Takes the layer's lock to swap pendingSource, the same lock that clearRenderable and
        // destroy use.
        synchronized(congestionLayer) {
            if (congestionLayer.pendingSource != dynamicDataSource) {
                congestionLayer.pendingSource = dynamicDataSource
            }
        }

        // A parked item is destroyed only when its mesh is in neither the current nor the previous
        // list; a mesh that comes back sooner is reused by fetchDataIfNeeded.
        val unionSet = meshList.union(mPrevUseMeshSet)
        val removeKeyList = ArrayList<String>()
        removedItemMap.filterTo(LinkedHashMap<String, NTTrafficCongestionItem>()) {
            !unionSet.contains(it.key)
        }.forEach { (key, item) ->
            item.destroy(graphicContext)
            removeKeyList.add(key)
        }

        removeKeyList.forEach {
            removedItemMap.remove(it)
        }

        // Saved for the next update's survival check of parked items.
        mPrevUseMeshSet.clear()
        mPrevUseMeshSet.addAll(meshList)
    }

    /**
     * For each drawable jam type that has a style list, adds one renderable per style. It reuses
     * one cached on the item under the same identifier, or else creates one from the merged
     * geometry. Identifiers join mesh, road type, jam type, VICS or PROBE and the style index.
     */
    @Synchronized
    private fun updateTargetRenderable(graphicContext: RenderContext, mesh: String, detailRoadType: DetailRoadType,
                                       dataGroup: TrafficCongestionManager?, targetStyleMap: Map<JamType, List<StrokeStyle>>, targetString: String,
                                       zoomLevel: Float, worldToPixelScale: PointF, leftShift: Float, vicsParsed: Boolean) {

        for (drawTypeItr in DRAWABLE_JAM_FILTER_LIST) {
            val targetIdentifier = mesh + detailRoadType.toString() + drawTypeItr.toString() + targetString
            val key = NTTrafficCongestionDataKey(detailRoadType, drawTypeItr)
            // Null when there is no group or no feature had this key; then only a renderable
            // already cached on the item can be shown.
            val lineGeometry = dataGroup?.managersByKey?.get(key) as? GlLineGeometry
            val styleList = targetStyleMap[drawTypeItr] ?: continue
            var variation = 0L
            for (styleItr in styleList) {
                val uniqueIdentifier = targetIdentifier + variation.toString()
                val lineLayer = mItemCache[mesh]?.getRenderable(uniqueIdentifier)
                val lineMaterial = lineLayer?.materialInstance
                // The reuse path reapplies the style and the per-frame values, with shininess set
                // to leftShift and opacity to zoomLevel, because these change between frames.
                if (lineLayer != null && lineMaterial != null) {
                    // StyleをMaterialに適用する.
                    styleItr.applyToMaterialInternal(lineMaterial)
                    lineMaterial.setShininess(leftShift)
                    lineMaterial.setOpacity(zoomLevel)
                    // Styleを適用する
                    styleItr.applyToRenderableInternal(lineLayer)
                    dynamicDataSource.addRenderable(uniqueIdentifier, lineLayer)
                } else if (lineGeometry != null) {
                    val lineMaterialItr = styleItr.createMaterialInternal(graphicContext)
                    lineMaterialItr?.setShininess(leftShift)
                    lineMaterialItr?.setOpacity(zoomLevel)
                    // No renderable when the style yields no material; the style index becomes the
                    // priority variation.
                    val newRenderable = lineMaterialItr?.let {
                        GlLineRenderable(lineGeometry, it, calcPriority(vicsParsed, detailRoadType, drawTypeItr, variation))
                    }
                    if (newRenderable != null) {
                        styleItr.applyToRenderableInternal(newRenderable)
                        dynamicDataSource.addRenderable(uniqueIdentifier, newRenderable)
                        // Stored on the cached item so the next frame takes the reuse path.
                        mItemCache[mesh]?.addRenderable(uniqueIdentifier, newRenderable)
                    }
                }
                // 先頭スタイルのVICSラインのみタップ判定を登録する.
                if (variation == 0L && isClickable) {
                    // Collidables are registered only if a renderable for this identifier really
                    // went into this frame's source.
                    if (targetString.contentEquals(TARGET_STRING_VICS) && dynamicDataSource.hasRenderable(uniqueIdentifier)) {
                        val itemList = dataGroup?.itemsByKey?.get(key) as? List<*>
                        if (itemList != null) {
                            var segmentVariation = 0L
                            val itemListItr = itemList.iterator()
                            while (itemListItr.hasNext()) {
                                val collidable = (itemListItr.next() as TrafficCongestionLineItem).segments.iterator()
                                while (collidable.hasNext()) {
                                    val collidableItr = collidable.next()
                                    // Segment suffixes keep counting across all items of the key,
                                    // e.g. items with 3 and 2 segments give suffixes 0 to 4.
                                    val segmentIdentifier = targetIdentifier + segmentVariation.toString()
                                    // leftShift divided by the smaller scale factor, e.g.
                                    // leftShift 4 with scale (2, 0.5) gives 8.
                                    val shiftPerPixel = leftShift.toDouble() / min(worldToPixelScale.x.toDouble(), worldToPixelScale.y.toDouble())
                                    (collidableItr.getNative() as NativeLineCollidable).setLineLeftShift(shiftPerPixel)
                                    dynamicDataSource.addCollidable(segmentIdentifier, collidableItr)
                                    segmentVariation++
                                }
                            }
                        }
                    }
                }
                variation++
            }
        }
    }

    /**
     * Accepts a null context (destroy passes null). It destroys every cached and parked item and
     * drops queued tasks. A result already on the worker is still collected later by
     * checkParsedTask.
     */
    @Synchronized
    fun clearCache(graphicContext: RenderContext?) {
        clearRenderable(graphicContext)
        mParseTaskList.clear()
        mItemCache.values.forEach {
            it?.destroy(graphicContext)
        }
        mItemCache.clear()
        removedItemMap.forEach { (_, value) ->
            value?.destroy(graphicContext)
        }
        removedItemMap.clear()
    }

    /**
     * Empties both layer sources and both data sources and clears renderables held by cached
     * items; the items themselves stay cached.
     */
    @Synchronized
    fun clearRenderable(graphicContext: RenderContext?) {
        synchronized(congestionLayer) {
            congestionLayer.pendingSource = EmptyRenderableDataSource.INSTANCE
            congestionLayer.currentSource = EmptyRenderableDataSource.INSTANCE
        }
        dataSourceArray.forEach {
            it.clear()
        }
        mItemCache.values.forEach {
            it?.clearRenderable(graphicContext)
        }
    }

    /**
     * The layer is emptied first so it no longer points at the sources destroyed below; the
     * executor is shut down last, which lets a running parse finish but accepts no new one.
     */
    @Synchronized
    fun destroy() {
        synchronized(congestionLayer) {
            congestionLayer.pendingSource = EmptyRenderableDataSource.INSTANCE
            congestionLayer.currentSource = EmptyRenderableDataSource.INSTANCE
        }
        clearCache(null)
        dataSourceArray.forEach {
            it.destroy()
        }
        mParseExecutor.shutdown()
    }

    /**
     * Must run before update or any clear/destroy call, because congestionLayer is lateinit. The
     * cast throws if environment is not a NavMapRenderer.
     */
    fun init() {
        val congestionLayer = (mMapGLContext.environment as NavMapRenderer).poiLayer
        this.congestionLayer = congestionLayer
    }

    /**
     * Reached from the tap items built in createCongestionGroup and forwarded to the traffic info
     * manager.
     */
    override fun onTrafficCongestionClickListener(data: NTTrafficCongestionData, location: NTGeoLocation) {
        mTrafficInfoManager.onCongestionClick(data, location)
    }

    @Synchronized
    fun setArrowEnabled(vicsArrowEnabled: Boolean, probeArrowEnabled: Boolean) {
        this.vicsArrowEnabled = vicsArrowEnabled
        this.probeArrowEnabled = probeArrowEnabled
    }

    @Synchronized
    fun setClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    fun setOffset(ordinaryOffset: Float, ordinaryVariation: Float, expressOffset: Float, expressVariation: Float) {
        mOrdinaryOffset = ordinaryOffset
        mOrdinaryVariation = ordinaryVariation
        mExpressOffset = expressOffset
        mExpressVariation = expressVariation
    }

    /**
     * Replaces the whole map; a null or empty list leaves that jam type out, so it is not drawn
     * for probe express lines.
     */
    @Synchronized
    fun setProbeExpressStyleList(superCongestionStyleList: List<StrokeStyle>?, congestionStyleList: List<StrokeStyle>?, jamStyleList: List<StrokeStyle>?) {
        mProbeExpressStyleMap.clear()
        if (superCongestionStyleList != null && superCongestionStyleList.isNotEmpty()) {
            mProbeExpressStyleMap[JamType.SUPER_CONGESTION] = superCongestionStyleList
        }
        if (congestionStyleList != null && congestionStyleList.isNotEmpty()) {
            mProbeExpressStyleMap[JamType.CONGESTION] = congestionStyleList
        }
        if (jamStyleList != null && jamStyleList.isNotEmpty()) {
            mProbeExpressStyleMap[JamType.JAM] = jamStyleList
        }
    }

    /**
     * Same rules as setProbeExpressStyleList, for probe lines on non-express roads.
     */
    @Synchronized
    fun setProbeOrdinaryStyleList(superCongestionStyleList: List<StrokeStyle>?, congestionStyleList: List<StrokeStyle>?, jamStyleList: List<StrokeStyle>?) {
        mProbeOrdinaryStyleMap.clear()
        if (superCongestionStyleList != null && superCongestionStyleList.isNotEmpty()) {
            mProbeOrdinaryStyleMap[JamType.SUPER_CONGESTION] = superCongestionStyleList
        }
        if (congestionStyleList != null && congestionStyleList.isNotEmpty()) {
            mProbeOrdinaryStyleMap[JamType.CONGESTION] = congestionStyleList
        }
        if (jamStyleList != null && jamStyleList.isNotEmpty()) {
            mProbeOrdinaryStyleMap[JamType.JAM] = jamStyleList
        }
    }

    @Synchronized
    fun setRoadTypeFilter(roadType: RoadType?) {
        mRoadTypeFilter = roadType
    }

    @Synchronized
    fun setShowDetailRoadTypeList(showDetailRoadTypeList: List<DetailRoadType>?) {
        // Null keeps the previous list; a non-null list is copied, so later changes by the caller
        // have no effect.
        if (showDetailRoadTypeList == null) {
            return
        }
        mShowDetailRoadTypeList = ArrayList(showDetailRoadTypeList)
    }

    /**
     * Same rules as setProbeExpressStyleList, for VICS lines on express roads.
     */
    @Synchronized
    fun setVicsExpressStyleList(superCongestionStyleList: List<StrokeStyle>?, congestionStyleList: List<StrokeStyle>?, jamStyleList: List<StrokeStyle>?) {
        mVicsExpressStyleMap.clear()
        if (superCongestionStyleList != null && superCongestionStyleList.isNotEmpty()) {
            mVicsExpressStyleMap[JamType.SUPER_CONGESTION] = superCongestionStyleList
        }
        if (congestionStyleList != null && congestionStyleList.isNotEmpty()) {
            mVicsExpressStyleMap[JamType.CONGESTION] = congestionStyleList
        }
        if (jamStyleList != null && jamStyleList.isNotEmpty()) {
            mVicsExpressStyleMap[JamType.JAM] = jamStyleList
        }
    }

    /**
     * Same rules as setProbeExpressStyleList, for VICS lines on non-express roads.
     */
    @Synchronized
    fun setVicsOrdinaryStyleList(superCongestionStyleList: List<StrokeStyle>?, congestionStyleList: List<StrokeStyle>?, jamStyleList: List<StrokeStyle>?) {
        mVicsOrdinaryStyleMap.clear()
        if (superCongestionStyleList != null && superCongestionStyleList.isNotEmpty()) {
            mVicsOrdinaryStyleMap[JamType.SUPER_CONGESTION] = superCongestionStyleList
        }
        if (congestionStyleList != null && congestionStyleList.isNotEmpty()) {
            mVicsOrdinaryStyleMap[JamType.CONGESTION] = congestionStyleList
        }
        if (jamStyleList != null && jamStyleList.isNotEmpty()) {
            mVicsOrdinaryStyleMap[JamType.JAM] = jamStyleList
        }
    }

    /**
     * Only renderables are cleared; cached items and pending tasks remain.
     */
    @Synchronized
    fun unload() {
        clearRenderable(null)
    }

    /**
     * The order matters. Fetching queues tasks, checkParsedTask moves finished results into the
     * cache before updateDataSource draws, and tryParseItem then starts the next parse against the
     * current mesh list.
     */
    @Synchronized
    fun update(graphicContext: RenderContext, requestId: Long, requestDate: Date?, standardMeshList: List<String>,
               vicsEnabled: Boolean, probeEnabled: Boolean, deltaZoomLevel: Float, worldToPixelScale: PointF) {
        // Without a loader nothing is fetched, collected or drawn.
        if (mLoader == null) {
            return
        }
        mItemCache.jumpUpCapacity((standardMeshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        // With both feeds disabled nothing new is fetched, but items already cached are still
        // drawn.
        if (vicsEnabled || probeEnabled) {
            fetchDataIfNeeded(requestId, requestDate, standardMeshList, vicsEnabled, probeEnabled)
        }
        checkParsedTask(requestId, graphicContext)
        updateDataSource(graphicContext, standardMeshList, deltaZoomLevel, worldToPixelScale)
        tryParseItem(requestId, standardMeshList)
    }
}
