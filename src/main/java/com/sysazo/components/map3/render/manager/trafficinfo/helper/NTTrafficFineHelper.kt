/*
 * Draws detailed traffic congestion lines for the map meshes that are in view, caching parsed
 * geometry per mesh and building line renderables from it each frame. Each update() call checks
 * the meta serial, which can reset every cache, then queues parse tasks or loader requests for
 * meshes that are missing. It then collects finished parses, rebuilds the shared data source from
 * cached items and starts the next parse. Parsing runs on one background thread and hands results
 * back through parsedDataMap under this object's monitor. init() must run before any method that
 * touches fineLayer.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper

import android.text.TextUtils

import app.map.NavMapRenderer
import app.traffic.DetailRoadType
import app.traffic.JamType
import app.traffic.RoadType
import app.trafficmap.render.LookupIndex
import app.trafficmap.render.DataSourceLayer
import app.trafficmap.render.TrafficFineHolder

import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse.NTTrafficFineMultiLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse.NTTrafficFineProperty
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.trafficinfo.INTTrafficInfoManager
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficFineData
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficFineItem

import geo.LruCache

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import map.style.StrokeStyle

import render.gl.EmptyRenderableDataSource
import render.gl.GlLineRenderable
import render.gl.MapObjectManager
import render.gl.RenderContext
import render.gl.RenderableDataSource

class NTTrafficFineHelper(
    private val mapGLContext: NTMapGLContext,
    private val trafficInfoManager: INTTrafficInfoManager,
    private val loader: INTTrafficFineLoader?
) {

    /**
     * True from the moment a parse is submitted until checkParsedTask collects its result, so at
     * most one parse is in flight at a time.
     */
    private var isParseBusy = false

    /**
     * Per-mesh parsed items, created with capacity 1 and resized on each update(); items it evicts
     * go to removedItemList rather than being destroyed at once.
     */
    private val itemCache = LruCache<String, NTTrafficFineItem>(DEFAULT_CACHE_SIZE)
    private lateinit var fineLayer: DataSourceLayer
    private var metaResult: NTTrafficFineMetaRequestResult? = null
    /**
     * Items evicted from itemCache wait here until updateRenderables has cleared dataSource, so a
     * destroyed item is never still drawn.
     */
    private val removedItemList = arrayListOf<NTTrafficFineItem>()

    /**
     * Rebuilt on every updateRenderables pass and attached to fineLayer when that pass ends.
     */
    private val dataSource: RenderableDataSource = MapObjectManager()

    private var roadTypeFilter: RoadType? = null

    private var ordinaryLeftShift = 0f
    private var ordinaryVariation = 0f
    private var expressLeftShift = 0f
    private var expressVariation = 0f

    private val parseExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Scratch set that fetchDataIfNeeded refills on each call.
     */
    private val requestMeshSet = hashSetOf<String>()
    /**
     * Pending parses; the head task stays in the list while it is being parsed and is removed only
     * in checkParsedTask.
     */
    private val parseTaskList: LinkedList<NTTrafficFineParseTask> = LinkedList()
    /**
     * Written by the parse thread and drained by checkParsedTask; both sides lock this object.
     */
    private val parsedDataMap = hashMapOf<NTTrafficFineParseTask, NTTrafficFineItem>()

    private var showDetailRoadTypeList: List<DetailRoadType> = arrayListOf()

    private val fineOrdinaryStyleList = mutableListOf<StrokeStyle>()
    private val fineExpressStyleList = mutableListOf<StrokeStyle>()


    init {
        itemCache.setListener(createOnLeavedItemCacheListener())
    }


    /**
     * Drops pending tasks that belong to another request and whose mesh is no longer in view; a
     * task is kept if either test fails.
     */
    @Synchronized
    private fun checkParseTaskList(requestId: Long, meshList: List<String>) {
        if (parseTaskList.isEmpty()) {
            return
        }

        parseTaskList.removeAll { it.requestId != requestId && !meshList.contains(it.mesh) }
    }

    /**
     * Moves finished parses into itemCache only when they match the current requestId; stale
     * results are destroyed instead. In both cases the task leaves parseTaskList, so a stale mesh
     * that is still visible is fetched again on a later frame.
     */
    private fun checkParsedTask(requestId: Long, graphicContext: RenderContext) {
        if (!isParseBusy) {
            return
        }

        if (parsedDataMap.isEmpty()) {
            return
        }

        for ((key, value) in parsedDataMap) {
            if (key.requestId == requestId) {
                itemCache.put(key.mesh, value)
            } else {
                value.destroy()
            }
            parseTaskList.remove(key)

        }
        parsedDataMap.clear()
        isParseBusy = false

    }

    /**
     * Both road types come from the same raw property value, and the jam type is always FINE.
     */
    private fun convertFinePropertyData(property: NTTrafficFineProperty): NTTrafficFineData {
        val builder = NTTrafficFineData.builder()
        builder.roadType(RoadType.fromRoadType(property.roadType))
        builder.detailRoadType(DetailRoadType.fromRoadType(property.roadType))
        builder.jamType(JamType.FINE)
        return builder.build()
    }

    /**
     * Runs on the parse thread; only the hand-off into parsedDataMap needs the lock.
     */
    private fun createDrawData(creatingTask: NTTrafficFineParseTask) {
        val fineGroup = createFineGroup(creatingTask.vicsGeoJsonRoot)
        val item = NTTrafficFineItem(fineGroup, creatingTask.mesh)

        synchronized(this) {
            parsedDataMap[creatingTask] = item
        }
    }

    /**
     * Merges features whose converted data is equal into one coordinate list, in first-seen order.
     * Each merged list is then stored under its detail road type. Returns null when nothing usable
     * remains, and updateRenderables skips such items.
     */
    private fun createFineGroup(jsonRootData: NTAbstractGeoJsonRoot?): LookupIndex? {
        if (jsonRootData == null) {
            return null
        }

        val fineGroup = LookupIndex()
        val tempMap = linkedMapOf<NTTrafficFineData, MutableList<List<Double>>>()

        jsonRootData.geoJsonFeatureList.forEach {
            // Only multi-line-string features carry fine traffic geometry; all others are ignored.
            if (it !is NTTrafficFineMultiLineStringFeature) {
                return@forEach
            }

            val property = it.trafficFineProperty
            val fineData = convertFinePropertyData(property)
            val locationList = it.multiLineStringGeometry.rawLocationList

            if (locationList.isEmpty()) {
                return@forEach
            }

            if (tempMap.containsKey(fineData)) {
                tempMap[fineData]?.addAll(locationList)
            } else {
                val mutableList = mutableListOf<List<Double>>()
                mutableList.addAll(locationList)
                tempMap[fineData] = mutableList
            }
        }

        // Keyed by detail road type, so if two merged entries share one detail type, the later
        // entry replaces the earlier.
        val groupEntries = fineGroup.entries
        tempMap.forEach {
            val fineHolder = TrafficFineHolder(it.key, it.value)
            val key = it.key.detailRoadType
            groupEntries[key] = fineHolder
        }

        return if (groupEntries.isNotEmpty()) {
            fineGroup
        } else {
            null
        }
    }

    /**
     * Defers destruction of evicted items to the render pass.
     */
    private fun createOnLeavedItemCacheListener(): LruCache.LeavedEntryListener<String, NTTrafficFineItem> {
        return object : LruCache.LeavedEntryListener<String, NTTrafficFineItem> {
            override fun onLeavedEntry(entry: MutableMap.MutableEntry<String, NTTrafficFineItem>) {
                entry.value?.let {
                    removedItemList.add(it)
                }
            }

        }
    }

    /**
     * Does nothing until meta data exists. A mesh is requested only if it is neither cached nor
     * already waiting to be parsed.
     */
    private fun fetchDataIfNeeded(requestId: Long, standardMeshList: List<String>) {
        metaResult ?: return

        requestMeshSet.clear()
        standardMeshList.forEach {
            if (!itemCache.containsKey(it) && !hasParseTaskList(it)) {
                requestMeshSet.add(it)
            }
        }

        if (requestMeshSet.isEmpty()) {
            return
        }

        requestMeshSet.forEach {
            val param = NTTrafficFineMainRequestParam(it)
            val result = loader?.getMainCacheData(param)
            // Data is already in the loader's cache, so a parse task is queued, and the invalidate
            // asks for another frame in which tryParseItem can start it.
            if (result != null) {
                val mainInfo = result.mainInfo
                val task = NTTrafficFineParseTask(requestId, it, mainInfo.vicsFineGeoJsonRoot)
                parseTaskList.add(task)
                invalidate()

            } else {
                // Not cached yet; the loader is asked to fetch it, and a later update() finds it
                // through getMainCacheData.
                loader?.addMainRequestQueue(param)
            }
        }
    }

    /**
     * Skips the request when the loader reports the held serial as current. A new meta result with
     * a different serial clears every cached item and renderable, because existing geometry may be
     * outdated.
     */
    private fun fetchMetaRequestIfNeeded(graphicContext: RenderContext) {
        val oldSerial = metaResult?.metaInfo?.serial
        if (oldSerial != null && loader?.isLatestMeta(oldSerial) == true) {
            return
        }

        // Sends the old serial when one exists, otherwise a request with no serial.
        val param = oldSerial?.let { NTTrafficFineMetaRequestParam(oldSerial) }
            ?: NTTrafficFineMetaRequestParam()

        val result = loader?.getMetaCacheData(param)
        if (result != null) {
            // Keep the current cache if the serial has not changed.
            if (metaResult != null) {
                val newSerial = result.metaInfo.serial
                if (oldSerial == newSerial) {
                    return
                }
            }

            metaResult = result
            clearCache()

            invalidate()
        } else {
            loader?.addMetaRequestQueue(param)
        }
    }

    /**
     * A null filter, or any value other than ORDINARY or EXPRESS, selects every road type.
     */
    private fun getCreateFilter(): List<DetailRoadType> {
        return when (roadTypeFilter) {
            RoadType.ORDINARY -> ORDINARY_DRAW_FILTER_LIST
            RoadType.EXPRESS -> EXPRESS_DRAW_FILTER_LIST
            else -> ALL_DRAW_FILTER_LIST
        }
    }

    private fun hasParseTaskList(mesh: String): Boolean {
        if (parseTaskList.isEmpty()) {
            return false
        }

        parseTaskList.forEach {
            if (TextUtils.equals(it.mesh, mesh)) {
                return true
            }
        }
        return false
    }

    private fun invalidate() {
        trafficInfoManager.requestInvalidate()
    }

    /**
     * Starts at most one parse. The head task is chosen, and the invalidate on the worker asks for
     * another update(), whose checkParsedTask collects the result.
     */
    private fun tryParseItem(requestId: Long, meshList: List<String>) {
        if (isParseBusy) {
            return
        }

        checkParseTaskList(requestId, meshList)

        if (parseTaskList.isEmpty()) {
            return
        }

        val creatingTask = parseTaskList.first
        if (creatingTask != null) {
            // After destroy() the executor is shut down, so nothing is submitted and isParseBusy
            // stays false.
            if (!parseExecutor.isShutdown) {
                isParseBusy = true

                parseExecutor.execute {
                    createDrawData(creatingTask)
                    invalidate()
                }
            }
        }
    }

    /**
     * Rebuilds the data source from scratch each pass, reusing renderables each item has cached
     * under a key built from mesh, road type and style index.
     */
    @Synchronized
    private fun updateRenderables(
        graphicContext: RenderContext,
        meshList: List<String>,
        deltaZoomLevel: Float
    ) {
        val filter = getCreateFilter()

        // Road types are drawn only if both the filter and the show list include them, in the
        // filter's order.
        val showList = arrayListOf<DetailRoadType>()
        filter.forEach {
            if (showDetailRoadTypeList.contains(it)) {
                showList.add(it)
            }
        }

        // Cleared before evicted items are destroyed, so the data source never holds their
        // renderables.
        dataSource.clear()
        removedItemList.forEach {
            it.destroy()
        }
        removedItemList.clear()

        for (mesh in meshList) {
            val item = itemCache[mesh]
            if (item == null || item.vicsFineGeometryGroup == null) {
                continue
            }

            val useRoadTypeList = showList
                .filter { item.vicsFineGeometryGroup?.entries?.get(it) != null }

            for (roadType in useRoadTypeList) {
                val isOrdinary = DetailRoadType.EXPRESS != roadType
                val leftShift = if (isOrdinary) ordinaryLeftShift else expressLeftShift
                val variation = if (isOrdinary) ordinaryVariation else expressVariation
                // Worked example: a left shift of 2, a variation of 0.5 and a zoom delta of 4 give
                // a shininess of 4.
                val shininess = leftShift + (variation * deltaZoomLevel)

                val fineStyles = if (isOrdinary) fineOrdinaryStyleList else fineExpressStyleList
                // The key index only advances for styles that were not skipped.
                var index = 0L
                for (style in fineStyles) {
                    val key = "$mesh$roadType$index"
                    val cachedRenderable = item.getRenderable(key)
                    val materialInstance = cachedRenderable?.materialInstance

                    if (cachedRenderable != null && materialInstance != null) {
                        // Cached renderables take the style and shininess again, because either
                        // may have changed since they were built.
                        style.applyToMaterialInternal(materialInstance)
                        materialInstance.setShininess(shininess)

                        if (!dataSource.hasRenderable(key)) {
                            dataSource.addRenderable(key, cachedRenderable)
                        }

                    } else {
                        val fineGroup = item.vicsFineGeometryGroup
                        val fineList = (fineGroup?.entries?.get(roadType) as TrafficFineHolder?)?.fineList
                        if (fineList != null) {
                            // A style that yields no material is skipped, together with the index
                            // increment below.
                            val newMaterialInstance = style.createMaterialInternal(graphicContext)
                                ?: continue

                            newMaterialInstance.setShininess(shininess)
                            val newRenderable =
                                GlLineRenderable(fineList, newMaterialInstance, 0L).apply {
                                    setClipped(true)
                                }

                            dataSource.addRenderable(key, newRenderable)
                            // Also stored on the item, so later passes reuse the renderable and
                            // clearRenderable or destroy on the item reaches it.
                            item.addRenderable(key, newRenderable)
                        }
                    }
                    index++
                }
            }
        }

        // fineLayer is locked on its own for every data-source swap.
        synchronized(fineLayer) {
            if (fineLayer.dataSource != dataSource) {
                fineLayer.dataSource = dataSource
            }
        }

    }


    /**
     * Also drops pending parse tasks; a parse already running still completes, and checkParsedTask
     * handles its result.
     */
    @Synchronized
    fun clearCache() {
        clearRenderable()

        parseTaskList.clear()
        itemCache.values.forEach {
            it?.destroy()
        }
        itemCache.clear()
    }

    /**
     * Detaches drawing and frees each item's renderables but keeps parsed geometry, so the next
     * update rebuilds renderables without parsing again.
     */
    @Synchronized
    fun clearRenderable() {
        synchronized(fineLayer) {
            fineLayer.dataSource = EmptyRenderableDataSource.INSTANCE
        }

        itemCache.entries.forEach {
            it.value?.clearRenderable()
        }
        dataSource.clear()
    }

    /**
     * Shutting down the executor first stops tryParseItem from submitting new parses.
     */
    fun destroy() {
        parseExecutor.shutdown()
        synchronized(fineLayer) {
            fineLayer.dataSource = EmptyRenderableDataSource.INSTANCE
        }

        clearCache()
        dataSource.destroy()
    }

    @Synchronized
    fun getCacheData(mesh: String?): NTTrafficFineItem? {
        return itemCache[mesh]
    }

    /**
     * Must run before update, clearRenderable, clearCache or destroy, because they use fineLayer;
     * this fails if the environment is not a NavMapRenderer.
     */
    fun init() {
        val eventDispatcher =
            (mapGLContext.environment as NavMapRenderer).mapEventDispatcher
        fineLayer = eventDispatcher.map.lineLayer
    }

    /**
     * Offsets and variations set the base shininess and how it scales with zoom delta for each
     * road class.
     */
    fun setOffset(
        ordinaryOffset: Float,
        ordinaryVariation: Float,
        expressOffset: Float,
        expressVariation: Float
    ) {
        this.ordinaryLeftShift = ordinaryOffset
        this.ordinaryVariation = ordinaryVariation
        this.expressLeftShift = expressOffset
        this.expressVariation = expressVariation
    }

    @Synchronized
    fun setRoadTypeFilter(roadType: RoadType?) {
        this.roadTypeFilter = roadType
    }

    @Synchronized
    fun setShowDetailRoadTypeList(showDetailRoadTypeList: List<DetailRoadType>?) {
        // A null list is ignored, so the previous list stays in effect.
        showDetailRoadTypeList ?: return
        this.showDetailRoadTypeList = showDetailRoadTypeList
    }

    /**
     * Null or empty input leaves the list empty, and then no express renderables are built.
     */
    @Synchronized
    fun setVicsExpressStyleList(styleList: List<StrokeStyle>?) {
        fineExpressStyleList.clear()
        if (!styleList.isNullOrEmpty()) {
            fineExpressStyleList.addAll(styleList)
        }
    }

    @Synchronized
    fun setVicsOrdinaryStyleList(styleList: List<StrokeStyle>?) {
        fineOrdinaryStyleList.clear()
        if (!styleList.isNullOrEmpty()) {
            fineOrdinaryStyleList.addAll(styleList)
        }
    }

    @Synchronized
    fun unload() {
        clearRenderable()
    }

    /**
     * Called every frame. Without a loader nothing happens, not even drawing. Steps run in this
     * order: fetch, collect parses, draw, then start the next parse.
     */
    @Synchronized
    fun update(
        graphicContext: RenderContext, requestId: Long, standardMeshList: List<String>,
        vicsEnabled: Boolean, deltaZoomLevel: Float
    ) {
        loader ?: return

        // Capacity is 1.5 times the visible mesh count, truncated; for example, 5 meshes give 7.
        itemCache.jumpUpCapacity((standardMeshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        if (vicsEnabled) {
            fetchMetaRequestIfNeeded(graphicContext)
            fetchDataIfNeeded(requestId, standardMeshList)
        }

        checkParsedTask(requestId, graphicContext)

        updateRenderables(graphicContext, standardMeshList, deltaZoomLevel)
        tryParseItem(requestId, standardMeshList)
    }


    companion object {
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
        /**
         * Only a starting value; update() resizes the cache on every call.
         */
        private const val DEFAULT_CACHE_SIZE = 1

        // 渋滞情報表示対象の道路種別指定
        private val ALL_DRAW_FILTER_LIST = listOf(
                DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE, DetailRoadType.MINOR)

        /**
         * Used when roadTypeFilter is EXPRESS.
         */
        private val EXPRESS_DRAW_FILTER_LIST = listOf(DetailRoadType.EXPRESS)
        /**
         * Used when roadTypeFilter is ORDINARY; it holds every road type except EXPRESS.
         */
        private val ORDINARY_DRAW_FILTER_LIST = listOf(DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL,
                        DetailRoadType.PREFECTURE, DetailRoadType.MINOR)
    }
}
