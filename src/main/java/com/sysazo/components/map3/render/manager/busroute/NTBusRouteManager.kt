/*
 * Keeps the bus route lines on the GL map in step with the camera and the current route condition.
 * Each camera update checks the condition and requests meta data and per-mesh route data from the
 * loader. It then rebuilds line renderables and tap collidables for the visible meshes that are
 * cached, and points the layer at a freshly filled data source. Mesh items sit in an LRU cache;
 * evicted items are parked in a map and destroyed only after their mesh leaves both the current
 * and previous mesh lists. Listener flags are consumed on the next update, and queued load tasks
 * are handed to a single-thread executor.
 */
package com.sysazo.components.map3.render.manager.busroute

import android.text.TextUtils

import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.busroute.type.NTBusRouteItem
import com.sysazo.components.map3.render.manager.busroute.type.NTBusRouteMainLoadTask
import com.sysazo.components.map3.render.manager.common.observableChange

import app.busroute.BusRouteItem
import app.busroute.BusRouteLayer
import app.map.Environment
import app.map.NavMapRenderer
import app.map.control2.MapController
import app.traffic.BusType
import geo.LruCache
import render.gl.CollidableRenderable
import render.gl.EmptyRenderableDataSource
import render.gl.GlLineGeometry
import render.gl.GlLineRenderable
import render.gl.HighlightableLineLayer
import render.gl.LineCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineRenderable
import render.gl.MapObjectManager
import render.gl.RenderContext
import render.gl.RenderableDataSource

import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * Most methods synchronize on this manager, so listener callbacks, lifecycle calls and camera
 * updates do not interleave while touching the cache, flags and task list.
 */
class NTBusRouteManager(
    mapGLContext: NTMapGLContext?,
    private val busRouteLoader: INTBusRouteLoader
) :
    NTAbstractGLManager(mapGLContext), NTBusRouteLineInfo.NTBusRouteLineInfoChangeStatusListener, BusRouteItem.BusRouteListener {

    companion object {
        /**
         * Starting capacity only; updateBusRoute raises it to the visible mesh count on every
         * update.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        /**
         * Multiplier on the mesh count passed to jumpUpCapacity, so with 9 visible meshes the
         * requested capacity is 9.
         */
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1
        /**
         * Sentinel meaning no request is active; updateBusRoute replaces it with System.nanoTime
         * and clearCache resets it, so tasks tagged with an older id no longer match.
         */
        private const val NO_REQUEST_ID = -1
    }

    private var busRouteLayer : BusRouteLayer? = null
    private var requestKey: NTBusRouteKey? = null
    private var metaResult: NTBusRouteMetaRequestResult? = null
    private var creatingTask: NTBusRouteMainLoadTask? = null

    private var isCreatorBusy = false
    var isClickable: Boolean by observableChange(false)

    /**
     * Eviction does not destroy the item; it moves to removedItemMap, and updateDataSource
     * destroys it once its mesh is outside both the current and previous mesh lists.
     */
    private val itemCache = LruCache<String, NTBusRouteItem>(DEFAULT_CACHE_SIZE).apply {
        setListener { eldest -> removedItemMap[eldest.key] = eldest.value }
    }

    /**
     * Course type filter used for the last build; when it changes, cached renderables are dropped
     * so they get rebuilt with the new filter.
     */
    private var beforeShowCourseTypeSet : Set<BusType> = HashSet()
    private val removedItemMap: MutableMap<String, NTBusRouteItem> = HashMap()
    /**
     * Two managers are alternated so each update fills one while the layer may still be showing
     * the other.
     */
    private val dataSourceArray = arrayOf(MapObjectManager(), MapObjectManager())
    /**
     * Renderables built after a failed sort are shown once but not cached; they are destroyed at
     * the start of the next updateDataSource or on clear.
     */
    private val removedRenderableList = mutableListOf<HighlightableLineLayer>()
    /**
     * Meshes of the previous update; unioned with the current ones so a parked item survives one
     * extra update before it is destroyed.
     */
    private val prevUseMeshSet = HashSet<String>()


    private var dynamicDataSourceIndex: Int = 0
    /**
     * Assigned only in updateDataSource, which always sets it before use.
     */
    private lateinit var dynamicDataSource: RenderableDataSource

    private val createExecutor = Executors.newSingleThreadExecutor()
    /**
     * Pending load tasks in arrival order; hasMesh scans it so a mesh is never queued twice.
     */
    private val createTaskList = LinkedList<NTBusRouteMainLoadTask>()

    private var callback: MapController.MapEventListener? = null

    private var onBusRouteClickListener: MapController.RefreshCallback? = null

    private var willClearCache = false
    private var willClearShowItems = false

    /**
     * A null-object condition is used instead of null so the checks in updateCamera need no null
     * handling.
     */
    private var condition = NTBusRouteCondition.createNullCondition()

    private var requestId: Long = NO_REQUEST_ID.toLong()

    /**
     * Goes through setCondition, so the old listener is detached and a full cache clear is
     * scheduled.
     */
    @Synchronized
    fun clearCondition() {
        setCondition(null)
    }

    /**
     * Resets the request id first so a task picked up afterwards is ignored. Shown items are
     * cleared before the items are destroyed, so the layer no longer points at them.
     */
    @Synchronized
    private fun clearCache(graphicContext: RenderContext?) {
        requestId = NO_REQUEST_ID.toLong()

        createTaskList.clear()

        clearShowItems(graphicContext)

        for(item in itemCache.values){
            item?.destroy(graphicContext)
        }
        itemCache.clear()

        for(item in removedItemMap.entries.iterator()){
            item.value?.destroy(graphicContext)
        }
        removedItemMap.clear()

        for (i in removedRenderableList) {
            i.geometry.destroy()
            i.destroy()
        }
        removedRenderableList.clear()
    }

    /**
     * Points the layer at the empty source under the layer's lock and empties both managers. Items
     * stay cached with only their renderables and collidables dropped, so the next update can
     * rebuild them without a new load.
     */
    @Synchronized
    private fun clearShowItems(graphicContext: RenderContext?) {
        busRouteLayer?.apply {
            synchronized(this) {
                defaultLayer = EmptyRenderableDataSource.INSTANCE
                currentLayer = defaultLayer
            }
        }
        for(i in dataSourceArray){
            i.clear()
        }
        for(item in itemCache.values){
            item?.clearRenderable(graphicContext)
            item?.clearCollidableMap()
        }
    }

    /**
     * Runs on the executor. It leaves the state unchanged if the request id has changed since
     * scheduling or nothing is queued; otherwise it marks the first task as the one being created
     * without removing it from the list.
     */
    private fun createBusRouteGeometry(requestId: Long) {
        // 作成対象のタスクを取り出し
        synchronized(this) {
            if (this.requestId != requestId) return@createBusRouteGeometry
            if (createTaskList.isEmpty()) return@createBusRouteGeometry
            creatingTask = createTaskList.first
        }
    }

    /**
     * Requires a non-null requestKey, which updateBusRoute guarantees. Meshes already queued or
     * cached are skipped; loader-cached data becomes a task tagged with the current request id,
     * and anything else is queued as a loader request.
     */
    private fun fetchMainRequestIfNeeded(requestId: Long, meshList: List<String>) {
        for (mesh in meshList) {
            val param = NTBusRouteMainRequestParam(mesh, requestKey!!)
            if (hasMesh(mesh) || itemCache.containsKey(mesh)) continue
            val cacheData = busRouteLoader.getMainCacheData(param)

            if (cacheData != null) {
                createTaskList.add(NTBusRouteMainLoadTask(requestId, cacheData))
            } else {
                busRouteLoader.addMainRequestQueue(param)
            }
        }
    }

    /**
     * Does nothing while the held meta serial is the latest. Otherwise it asks with the held
     * serial, or a default param when none is held, and takes cached meta if present; the elvis
     * only fires when the cache lookup returns null.
     */
    private fun fetchMetaRequestIfNeeded() {
        metaResult?.let {
            if (busRouteLoader.isLatestMeta(it.metaInfo.getSerial())) {
                return
            }
        }
        val param: NTBusRouteMetaRequestParam = (metaResult?.let {
            NTBusRouteMetaRequestParam(it.metaInfo.getSerial())
        } ?: NTBusRouteMetaRequestParam())
        busRouteLoader.getMetaCacheData(param)?.let {
            metaResult = it
        } ?: busRouteLoader.addMetaRequestQueue(param)
    }

    /**
     * Linear scan over the pending tasks by mesh name.
     */
    private fun hasMesh(mesh: String): Boolean {
        for (task in createTaskList) {
            if (TextUtils.equals(mesh, task.getMeshName())) {
                return true
            }
        }
        return false
    }

    /**
     * All four checks must pass; any failure makes updateBusRoute clear what is shown.
     */
    private fun isValidCondition(zoomLevel: Float): Boolean {
        // 表示しない場合はFALSE
        if (!condition.isVisible) return false
        // 表示ズーム範囲外の場合はFALSE
        if (!condition.isValidZoom(zoomLevel)) return false
        // 即座に表示する対象がなければFALSE
        if (!condition.isValidRequestCourseTypeSet) return false
        // フィルタするデータが一致しなければFALSE
        if (!condition.isValidShowCourseTypeSet) return false
        return true
    }

    /**
     * Until this runs busRouteLayer is null, and the layer updates elsewhere are skipped by their
     * safe calls.
     */
    override fun init() {
        val glLayerHelper = getGLLayerHelper()
        busRouteLayer = glLayerHelper.map.busRouteLayer
    }

    /**
     * A line info change only needs a rebuild from the cached data, so the cache itself is kept.
     */
    override fun onChangeStatus(){
        willClearShowItems = true
        invalidate()
    }

    /**
     * The route data is not forwarded; the listener is only told to refresh.
     */
    override fun onClickBusRoute(busRouteData: NTBusRouteData?) {
        onBusRouteClickListener?.refresh()
    }

    /**
     * Clearing happens before shutdown; tryCreateBusRouteGeometry checks isShutdown, so nothing
     * new is submitted afterwards.
     */
    @Synchronized
    override fun onDestroy() {
        clearCache(null)
        createExecutor.shutdown()

        super.onDestroy()
    }

    @Synchronized
    override fun onPause(){
        super.onPause()
    }

    /**
     * Stopping drops every cached and parked item, so the next update starts with fresh requests.
     */
    @Synchronized
    override fun onStop() {
        clearCache(null)
        super.onStop()
    }

    /**
     * Unlike onStop, cached items survive; only what is shown and the uncached sort-failure
     * renderables are released.
     */
    @Synchronized
    override fun onUnload() {
        clearShowItems(null)

        for (i in removedRenderableList) {
            i.geometry.destroy()
        }
        removedRenderableList.clear()

        super.onUnload()
    }

    /**
     * Schedules a full cache clear for the next camera update.
     */
    @Synchronized
    fun setBusRouteCallback(callback: MapController.MapEventListener) {
        if (callback == null) return
        willClearCache = true
        invalidate()
    }

    /**
     * Identity check: passing the same condition again is a no-op. A new request key is built from
     * its request course type set, and the listener clears the cache only when needsClear is true;
     * otherwise the next update just refilters.
     */
    @Synchronized
    fun setCondition(condition: NTBusRouteCondition?) {
        if (this.condition === condition) return
        this.condition.setOnBusRouteChangeListener(null)
        requestKey = null
        if (condition != null) {
            requestKey = NTBusRouteKey(condition.requestCourseTypeSet)
            condition.setOnBusRouteChangeListener(object :
                NTBusRouteCondition.NTOnBusRouteStatusChangeListener {
                override fun onChangeStatus(condition: NTBusRouteCondition, needsClear: Boolean) {
                    // Takes the manager's lock so this flag write is ordered with updateBusRoute,
                    // which reads the flag under the same lock.
                    synchronized(this@NTBusRouteManager) {
                        if (needsClear) willClearCache = true
                    }
                    invalidate()
                }
            })
            this.condition = condition
        } else {
            this.condition = NTBusRouteCondition.createNullCondition()
        }
        willClearCache = true
        invalidate()
    }

    /**
     * Any call, even with null, turns isClickable on, so later builds also register collidables.
     */
    @Synchronized
    fun setOnBusRouteClickListener(listener: MapController.RefreshCallback?) {
        isClickable = true
        onBusRouteClickListener = listener
    }

    /**
     * An invalid condition leaves whatever is shown untouched; contrast updateBusRoute, which
     * clears the display.
     */
    @Synchronized
    override fun updateCamera(graphicContext: RenderContext, env: Environment) {
        if(!condition.isValid) {
            return
        }
        updateBusRoute(graphicContext, env)
    }

    @Synchronized
    private fun updateBusRoute(
        graphicContext: RenderContext,
        env: Environment
    ) {
        if (requestKey == null) {
            clearShowItems(graphicContext)
            return
        }
        // Throws ClassCastException unless env is a NavMapRenderer.
        val camera = (env as NavMapRenderer).camera
        if (!isValidCondition(camera.tileZoomLevel)) {
            clearShowItems(graphicContext)
            return
        }

        if (requestId == NO_REQUEST_ID.toLong()) requestId = System.nanoTime()
        // Pending flags are consumed here, on the render update, rather than in the listeners that
        // set them.
        if (willClearCache) {
            clearCache(graphicContext)
            willClearCache = false
        }
        if (willClearShowItems) {
            clearShowItems(graphicContext)
            willClearShowItems = false
        }

        fetchMetaRequestIfNeeded()

        val meshList = (env as NavMapRenderer).getMeshArray().toList()

        // Capacity is raised before the cache is read, so visible meshes are not evicted while
        // being built.
        itemCache.jumpUpCapacity(meshList.size * DEFAULT_CACHE_JUMP_UP_SCALE)
        // Order matters: cached meshes are shown first, then missing ones are queued, then
        // creation is started for the queue.
        updateDataSource(graphicContext,meshList)
        fetchMainRequestIfNeeded(requestId,meshList)
        tryCreateBusRouteGeometry(requestId)

    }

    @Synchronized
    private fun updateDataSource(graphicContext: RenderContext, meshList: List<String>) {
        // Cycles the index 0, 1, 0, and so on across the two managers.
        dynamicDataSourceIndex++
        if (dynamicDataSourceIndex >= dataSourceArray.size) {
            dynamicDataSourceIndex = 0
        }
        for (i in removedRenderableList) {
            i.geometry.destroy()
            i.destroy()
        }
        removedRenderableList.clear()

        dynamicDataSource = dataSourceArray[dynamicDataSourceIndex]
        // The chosen manager was last filled two updates ago, so it is emptied before refilling.
        dynamicDataSource.clear()

        val showCourseTypeSet = condition.showCourseTypeSet
        if (beforeShowCourseTypeSet != showCourseTypeSet) {
            for(item in itemCache.values){
                item?.clearRenderable(graphicContext)
                item?.clearCollidableMap()
            }
            beforeShowCourseTypeSet = showCourseTypeSet.toSet()
        }
        // Meshes without a cached item are skipped; they are left to the load queue.
        val validCacheItemList = mutableListOf<String>()
        for (mesh in meshList) {
            itemCache[mesh] ?: continue
            validCacheItemList.add(mesh)
        }
        for(mesh in validCacheItemList) {
            val item = itemCache[mesh]

            // メッシュのRenderableがあれば差し替えてスキップ
            val cachedRenderable = item?.renderable
            // A cached renderable is reused as is, along with its stored collidables when taps are
            // enabled.
            if (cachedRenderable != null) {
                dynamicDataSource.addRenderable(mesh, cachedRenderable)
                // タップ可能
                if (isClickable) {
                    itemCache[mesh]?.collidableMap?.let { map ->
                        for ((key, collidable) in map) {
                            dynamicDataSource.addCollidable(key, collidable)
                        }
                    }
                }
                continue
            }

            // 表示するコースタイプのリスト作成
            val showGeometryList = itemCache[mesh]?.busRouteGeometriesList?.filter { geometry ->
                (geometry.lineInfo?.isVisible ?: false) &&
                        showCourseTypeSet.contains(geometry.courseType)
            } ?: emptyList()

            // ソート
            var sortIsSuccess = true
            var sortedShowList = showGeometryList
            try {
                // Sorts by ascending priority, then course id, with missing values treated as 0
                // and "". An IllegalArgumentException marks the result as uncached and requests
                // another pass.
                sortedShowList = showGeometryList.sortedWith(compareBy( { it.lineInfo?.priority ?: 0 } , { it.routeData.courseId ?: "" } ))
            } catch (e: IllegalArgumentException) {
                sortIsSuccess = false
                invalidate()
            }

            // 線Renderable作成
            val multiLineList = mutableListOf<List<Double>>()
            var lineColorList = mutableListOf<Int>()
            var lineWidthList = mutableListOf<Float>()


            for(busRouteItem in sortedShowList){
                val lineInfo = busRouteItem.lineInfo
                lineInfo?.strokeColorStyle
            }

            val lineGeometry = GlLineGeometry(multiLineList)
            val renderableMaterial = graphicContext.getRenderState()
            renderableMaterial.setBrightness(1f)
            // The render state is fetched from the context and set to brightness 1 before the
            // renderable is built from it.
            val newRenderable = GlLineRenderable(lineGeometry, renderableMaterial, 0)
            (newRenderable.getNative() as NativeLineRenderable).setLineColorArray(lineColorList)
            (newRenderable.getNative() as NativeLineRenderable).setLineWidthArray(lineWidthList)
            dynamicDataSource.addRenderable(mesh, newRenderable)
            // Only a renderable from a successful sort is kept on the item; otherwise it is parked
            // for destruction.
            if (sortIsSuccess) {
                itemCache[mesh]?.renderable = newRenderable
            } else {
                removedRenderableList.add(newRenderable)
            }

            // コースにタップ判定を追加
            if (isClickable) {
                // If an item has no sections, LineCollidables are built from its markers with the
                // line priority and added to the item's own sections list.
                val collidableMap = HashMap<String, CollidableRenderable>()

                var i = 0
                for(busRouteItem in sortedShowList){
                    val collidableList = busRouteItem.sections
                    if(collidableList.isEmpty()){
                        for(it in busRouteItem.markers){
                            val lineCollidable = busRouteItem.lineInfo?.let { lineInfo ->
                                LineCollidable(it, busRouteItem, lineInfo.priority.toLong())
                            }
                            if (lineCollidable != null) {
                                collidableList.add(lineCollidable)
                            }
                        }
                    }
                    for (collidable in collidableList) {
                        // The counter runs across all routes of the mesh, so ids stay unique; for
                        // mesh "M", course "C" and the third collidable the id is "MC_2".
                        val busRouteCourseId = mesh + (busRouteItem.routeData.courseId ?: "") + "_" + i.toString()
                        dynamicDataSource.addCollidable(
                            busRouteCourseId,
                            collidable
                        )
                        collidableMap[busRouteCourseId] = collidable
                        i++
                    }
                }

                itemCache[mesh]?.collidableMap = collidableMap
            }
        }

        // Swapping under the layer's lock means a reader sees either the old or the new source,
        // never a half-set one.
        busRouteLayer?.apply {
            val newDs = dynamicDataSource
            synchronized(this) {
                if (defaultLayer != newDs) {
                    defaultLayer = newDs
                }
            }
        }

        // Example: an item evicted while mesh A was shown last update survives this update because
        // A is still in the previous set, and is destroyed on the next one.
        val ids = meshList.union(prevUseMeshSet)

        val removedKeys = ArrayList<String>()
        // Matching entries are copied out first, so the map is not changed while being filtered.
        val removedItemList = removedItemMap.entries
            .filter { !ids.contains(it.key) }
            .associate { it.key to it.value }
        removedItemList.forEach { entry ->
            entry.value?.destroy(graphicContext)
            removedKeys.add(entry.key)
        }
        removedKeys.forEach { key ->
            removedItemMap.remove(key)
        }

        // Only now does the current list become the previous one for the next update.
        prevUseMeshSet.clear()
        prevUseMeshSet.addAll(meshList)
    }

    /**
     * At most one creation run is in flight; finishing it clears the busy flag and invalidates, so
     * the next update can start the following task.
     */
    private fun tryCreateBusRouteGeometry(requestId: Long) {
        if (isCreatorBusy || createTaskList.isEmpty() || createExecutor.isShutdown) {
            return
        }
        isCreatorBusy = true
        createExecutor.execute(object : Runnable {
            override fun run() {
                createBusRouteGeometry(requestId)
                isCreatorBusy = false
                invalidate()
            }
        })
    }

}
