/*
 * Keeps the map's typhoon layer filled with overlays built from loader data. Each camera update
 * first disposes retired items, then refills the layer from the cached item when the condition is
 * visible at the current zoom. Loader data is held in mCreateData, and tryCreateItem hands it to a
 * single-thread executor, which builds an NTTyphoonItem and publishes it as mTyphoonCache. A
 * request id taken from System.nanoTime ties each build to one cache generation. clearCache resets
 * that id, so a build that finishes for an old id is disposed instead of published.
 */
package com.sysazo.components.map3.render.manager.typhoon

import app.typhoon.TyphoonCallbackAdapter
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.typhoon.tool.NTTyphoonItem
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonData
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonForecastData
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonLoadData
import app.map.control2.MapController.LayerListener
import app.map.Environment
import app.map.NavMapRenderer
import app.map.overlay3.WeatherOverlay
import render.gl.RenderContext
import map.typhoon.TyphoonLayer
import map.typhoon.TyphoonOverlay
import app.traffic.ForecastPeriod
import app.traffic.TyphoonClass
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NTTyphoonManager(context: NTMapGLContext, private val mTyphoonLoader: INTTyphoonLoader) : NTAbstractGLManager(context) {

    /**
     * A single thread means builds run one after another; mIsCreateBusy further limits it to one
     * queued or running task.
     */
    private val mCreateExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Items removed from the cache wait here, because disposing them needs the render context that
     * only updateCamera receives.
     */
    private val mRemovedCacheList = ArrayList<NTTyphoonItem>()
    private var mTyphoonCallback: LayerListener? = null
    /**
     * True from submission until the task's finally block, so repeated frames don't queue
     * duplicate builds.
     */
    private var mIsCreateBusy = false
    /**
     * Identifies the current cache generation; NO_REQUEST_ID means the next visible update starts
     * a new one.
     */
    private var mRequestId = NO_REQUEST_ID
    private lateinit var mTyphoonLayer: TyphoonLayer
    private var mTyphoonCache: NTTyphoonItem? = null
    private var mTyphoonCondition: NTTyphoonCondition? = null
    /**
     * Loader result waiting to be built; while it is non-null, updateTyphoon does not fetch again.
     */
    private var mCreateData: NTTyphoonLoadData? = null

    companion object {
        private const val NO_REQUEST_ID = -1L
    }

    override fun init() {
        // Must run before any updateCamera call, since mTyphoonLayer is lateinit; the cast throws
        // if the environment is not a NavMapRenderer.
        val renderer = mMapGLContext.environment as NavMapRenderer
        mTyphoonLayer = renderer.typhoonLayer
    }

    @Synchronized
    override fun updateCamera(renderContext: RenderContext, environment: Environment) {
        // Items retired by clearCache since the last frame are disposed here with the live render
        // context.
        for (typhoonItem in mRemovedCacheList) {
            typhoonItem.dispose(renderContext)
        }
        mRemovedCacheList.clear()
        updateTyphoon(environment)
    }

    @Synchronized
    override fun onUnload() {
        super.onUnload()
        // Items are only unloaded here and stay in mRemovedCacheList, so updateCamera still
        // disposes them later.
        mTyphoonCache?.unload()
        for (typhoonItem in mRemovedCacheList) {
            typhoonItem.unload()
        }
    }

    @Synchronized
    override fun onPause() {
        super.onPause()
    }

    @Synchronized
    override fun onDestroy() {
        // Moving the current item to the removal list comes before shutdown; after shutdown,
        // tryCreateItem refuses new work.
        clearCache()
        mCreateExecutor.shutdown()
        super.onDestroy()
    }

    @Synchronized
    override fun onStop() {
        clearCache()
        super.onStop()
    }

    @Synchronized
    fun getBoundingRectMap(type: ForecastPeriod): Map<String, NTGeoRect> {
        // Empty until a build has been published; filtering by type keeps a typhoon's three-day
        // and five-day overlays, which share a name, from overwriting each other.
        val result = HashMap<String, NTGeoRect>()
        val cacheItem = mTyphoonCache ?: return result
        for (typhoon in cacheItem.getTyphoonList()) {
            if (typhoon.displayRange == type) {
                result[typhoon.typhoonName] = typhoon.renderer.boundingRect
            }
        }
        return result
    }

    @Synchronized
    fun setTyphoonCondition(condition: NTTyphoonCondition?) {
        // A null condition is ignored and the previous one is kept.
        if (condition == null) {
            return
        }
        // The old condition is detached first so it can no longer trigger refreshes on this
        // manager.
        mTyphoonCondition?.setOnTyphoonStatusChangeListener(null)
        mTyphoonCondition = condition
        mTyphoonCondition?.setOnTyphoonStatusChangeListener(object : NTTyphoonCondition.NTOnTyphoonStatusChangeListener {
            override fun onChangeStatus(changed: Boolean) {
                // A status change forces a full rebuild; otherwise the frame is only redrawn with
                // the existing cache.
                if (changed) {
                    refreshTyphoon()
                } else {
                    invalidate()
                }
            }
        })
        clearCache()
        invalidate()
    }

    @Synchronized
    fun setTyphoonCallback(callback: LayerListener?) {
        mTyphoonCallback = callback
    }

    @Synchronized
    fun refreshTyphoon() {
        clearCache()
        invalidate()
    }

    @Synchronized
    private fun clearCache() {
        // Resetting the id makes any in-flight build stale, so createTyphoonItem disposes its
        // result instead of publishing it.
        mRequestId = NO_REQUEST_ID
        mCreateData = null
        mTyphoonCache?.let {
            mRemovedCacheList.add(it)
        }
        mTyphoonCache = null
    }

    private fun updateTyphoon(environment: Environment) {
        val renderer = environment as NavMapRenderer
        val camera = renderer.camera

        // A typhoon is drawn only once a condition exists and is visible with the camera's tile
        // zoom inside its range; otherwise the layer is emptied but the cache is kept.
        val condition = mTyphoonCondition ?: return
        if (condition.isVisible && condition.getZoomRange().contains(camera.tileZoomLevel)) {
            // First frame of a generation: the id is stamped, tryCreateItem returns because there
            // is no data yet, and the fetch runs. Loader cache data goes into mCreateData for the
            // next frame's build; otherwise a request is queued again on every frame until data
            // arrives.
            if (mRequestId == NO_REQUEST_ID) {
                mRequestId = System.nanoTime()
            }
            tryCreateItem(mRequestId)

            // The overlays list is locked on itself in every place it is changed here, and it is
            // rebuilt from the cache on each frame.
            synchronized(mTyphoonLayer.overlays) { mTyphoonLayer.overlays.clear() }
            mTyphoonLayer.displayRange = condition.getForecastType()

            mTyphoonCache?.let { item ->
                val layer: TyphoonLayer = mTyphoonLayer
                item.getTyphoonList()?.filterNotNull()?.forEach { typhoon ->
                    synchronized(layer.overlays) { layer.overlays.add(typhoon) }
                }
            }
            if (mTyphoonCache == null && mCreateData == null) {
                fetchTyphoonIfNeeded(mRequestId)
            }
            return
        } else {
            synchronized(mTyphoonLayer.overlays) {
                mTyphoonLayer.overlays.clear()
            }
        }
    }

    private fun tryCreateItem(requestId: Long) {
        // Calling execute on a shut-down executor would throw, so that case returns early.
        if (mIsCreateBusy || mCreateData == null || mCreateExecutor.isShutdown) {
            return
        }
        mIsCreateBusy = true
        mCreateExecutor.execute(object : Runnable {
            override fun run() {
                try {
                    createTyphoonItem(requestId)
                } finally {
                    // The busy flag is reset under the manager's lock, and invalidate asks for
                    // another frame so updateTyphoon can show the new cache or start the next
                    // pending build.
                    synchronized(this@NTTyphoonManager) { mIsCreateBusy = false }
                    invalidate()
                }
            }
        })
    }

    private fun fetchTyphoonIfNeeded(requestId: Long) {
        val requestParam = NTTyphoonMainRequestParam()
        val cacheData = mTyphoonLoader.getMainCacheData(requestParam)
        if (cacheData != null) {
            mCreateData = NTTyphoonLoadData(requestId, cacheData)
        } else {
            mTyphoonLoader.addMainRequestQueue(requestParam)
        }
    }

    private fun createTyphoonItem(requestId: Long) {
        // Runs on the executor thread: a snapshot is taken under the lock, and the overlays are
        // then built outside it.
        val createData = synchronized(this) { mCreateData ?: return }
        // A mismatch happens when this task was submitted for id A but clearCache and a new fetch
        // replaced the data with id B. The data is dropped only if it is still the same object and
        // does not belong to the current generation, so B's data survives for the next task.
        if (requestId != createData.getRequestId()) {
            synchronized(this) {
                if (mCreateData === createData && createData.getRequestId() != mRequestId) {
                    mCreateData = null
                }
            }
            return
        }

        val typhoonList = createData.getResult().getMainInfo().getTyphoonList()
        val iconIndexMap = mTyphoonCondition!!.getIconMap()

        val datum = (mMapGLContext.environment as NavMapRenderer).datumSettings.datum
        val fiveDaysTyphoonMap = LinkedHashMap<String, TyphoonOverlay>()
        val threeDaysTyphoonMap = LinkedHashMap<String, TyphoonOverlay>()
        // Each valid typhoon yields two overlays, keyed by id: three-day with the regular forecast
        // and five-day with the merged list. For a duplicate id, the last entry wins.
        typhoonList.filter { data -> isValidTyphoonData(data) }.forEach { data: NTTyphoonData ->
            val renderer = mMapGLContext
            val center = data.getCurrentData().getCenterCoordinate()
            val typhoonName = data.getTyphoonName().getId()
            val forecastPeriod = ForecastPeriod.THREE_DAYS
            val timeZone = TyphoonOverlay.TOKYO_TIME_ZONE
            val markerParam = createMarkerParam(data, center, typhoonName, forecastPeriod, renderer, datum, iconIndexMap)
            val forecastList = data.getForecastList()
            markerParam.forecasts = forecastList

            val threeDaysTyphoon = TyphoonOverlay(markerParam)
            threeDaysTyphoonMap[data.getTyphoonName().getId()] = threeDaysTyphoon

            val fiveDaysMarkerParam = createMarkerParam(data, center, typhoonName, ForecastPeriod.FIVE_DAYS, renderer, datum, iconIndexMap)
            fiveDaysMarkerParam.forecasts = createFiveDaysForecastList(
                    data.getFiveDaysForecastList(), data.getForecastList()
            )

            val fiveDaysTyphoon = TyphoonOverlay(fiveDaysMarkerParam)
            fiveDaysTyphoonMap[data.getTyphoonName().getId()] = fiveDaysTyphoon
        }

        val item = NTTyphoonItem()
        threeDaysTyphoonMap.values.forEach { typhoonOverlay ->
            item.addTyphoon(typhoonOverlay)
        }
        fiveDaysTyphoonMap.values.forEach { typhoonOverlay ->
            item.addTyphoon(typhoonOverlay)
        }
        synchronized(this) {
            // The item is published only if no clearCache happened during the build; the weather
            // overlay's callback is then reset. Otherwise the item is disposed without a render
            // context.
            if (mRequestId == requestId) {
                mTyphoonCache = item
                val callback = mTyphoonCallback
                if (callback != null) {
                    val overlay = (callback as TyphoonCallbackAdapter).weatherOverlay as WeatherOverlay
                    overlay.weatherCallback?.onReset()
                }
            } else {
                item.dispose(null)
            }
            // Cleared in both branches so that an empty cache later triggers a fresh fetch.
            mCreateData = null
        }
    }

    private fun createMarkerParam(data: NTTyphoonData, center: List<Int>, typhoonName: String?, threeDays: ForecastPeriod,
                                  renderer: NTMapGLContext, datum: NTDatum, iconIndexMap: Map<TyphoonClass, Int>): TyphoonOverlay.TyphoonOptions {
        val markerParam = TyphoonOverlay.TyphoonOptions()
        markerParam.context = renderer
        markerParam.datum = datum
        markerParam.centerCoordinate = center
        markerParam.name = typhoonName ?: ""
        markerParam.displayRange = threeDays

        // Ids 1 and 3 both map to TROPICAL_DEPRESSION, and unknown ids fall back to NONE.
        val typhoonClass = when (data.getCurrentData().getTyphoonClassId()) {
            0 -> TyphoonClass.TYPHOON
            1 -> TyphoonClass.TROPICAL_DEPRESSION
            2 -> TyphoonClass.HURRICANE
            3 -> TyphoonClass.TROPICAL_DEPRESSION
            4 -> TyphoonClass.EXTRA_TROPICAL_CYCLONE
            else -> TyphoonClass.NONE
        }

        val numberOfTyphoon = data.getTyphoonName().getNumbering()
        // The icon map must contain every class reached above, including NONE, or the !! throws.
        val iconIndex = iconIndexMap[typhoonClass]!!

        markerParam.number = numberOfTyphoon
        markerParam.type = typhoonClass
        markerParam.iconResId = iconIndex
        markerParam.numberFormat = mTyphoonCondition!!.getNumberFormat()
        markerParam.sweptPaths = data.getSweptPath()
        markerParam.stormCoordinates = data.getCurrentData().getStormCircleCoordinate()
        markerParam.stormRadius = data.getCurrentData().getStormCircleRadius()
        markerParam.galeCoordinates = data.getCurrentData().getGaleCircleCoordinate()
        markerParam.galeRadius = data.getCurrentData().getGaleCircleRadius()
        markerParam.forecasts = data.getForecastList()
        markerParam.dateFormat = mTyphoonCondition!!.getDateFormat()
        return markerParam
    }

    private fun isValidTyphoonData(data: NTTyphoonData?): Boolean {
        // Entries rejected here are skipped: a typhoon needs a name with an id, current data, and
        // a center with at least two values.
        if (data == null) {
            return false
        }
        if (data.getTyphoonName() == null) {
            return false
        }
        if (data.getCurrentData() == null) {
            return false
        }
        if (data.getTyphoonName().getId() == null) {
            return false
        }
        if (data.getCurrentData().getCenterCoordinate() == null) {
            return false
        }
        return if (data.getCurrentData().getCenterCoordinate().size < 2) false else true
    }

    // Appends the five-day entries dated after the last entry of the regular forecast.
    private fun createFiveDaysForecastList(fiveDaysForecastData: List<NTTyphoonForecastData>?, forecastData: List<NTTyphoonForecastData>?): List<NTTyphoonForecastData>? {
        // Both null gives an empty list; if one list is null or empty, the other is returned as
        // is, which can be null.
        if (fiveDaysForecastData == null && forecastData == null) {
            return ArrayList()
        }
        if (fiveDaysForecastData == null || fiveDaysForecastData.isEmpty()) {
            return forecastData
        }
        if (forecastData == null || forecastData.isEmpty()) {
            return fiveDaysForecastData
        }
        // A copy, so the loader's list is never changed.
        val dataList = ArrayList<NTTyphoonForecastData>(forecastData)
        // For example, with a regular forecast dated t1, t2, t3 and a five-day list t2..t5, the
        // result is t1, t2, t3, t4, t5. A null last date gives an empty list, and five-day entries
        // without a date are skipped.
        val startDate = dataList.get(dataList.size - 1).getDate()
        if (startDate == null) {
            return ArrayList()
        }
        for (tmpData in fiveDaysForecastData) {
            if (tmpData.getDate() == null) {
                continue
            }
            if (tmpData.getDate().after(startDate)) {
                dataList.add(tmpData)
            }
        }
        return dataList
    }
}
