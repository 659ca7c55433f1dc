/*
 * Drives traffic drawing from camera updates. Condition changes and start or stop calls only set
 * flags and call invalidate. The next updateCamera applies a pending condition first, then either
 * hides everything shown or draws. While drawing, it takes one request id per condition, rebuilds
 * painters when the integer zoom or lighting mode changes, and updates the congestion, fine and
 * regulation helpers for the meshes in view. Shared state is guarded by the manager's own lock,
 * which the condition listener also takes; init must run before any frame, because the label layer
 * is set there.
 */
package com.sysazo.components.map3.render.manager.trafficinfo

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficCongestionHelper
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficFineHelper
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficRegulationHelper
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionPainterCreator
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionPainterHolder
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficRegulationItem
import app.map.Environment
import app.map.NavMapRenderer
import app.map.control2.MapController
import app.soldavo.LabelLayer
import app.soldavo.TrafficRegulationLabel
import app.traffic.JamType
import app.traffic.LightingMode
import app.traffic.RestrictionType
import app.traffic.RoadType
import app.traffic.TrafficInfoSource
import render.gl.RenderContext

/**
 * 渋滞・規制情報マネージャー
 *
 * Joins the congestion, regulation and fine helpers to the condition that TrafficInfoLayer hands
 * in: while started and visible, each camera update asks the helpers for the meshes in view, draws
 * their items and puts the regulation labels on the label layer.
 */
class NTTrafficInfoManager(
    context: NTMapGLContext,
    congestionLoader: INTTrafficCongestionLoader,
    regulationLoader: INTTrafficRegulationLoader,
    fineLoader: INTTrafficFineLoader?
) : NTAbstractGLManager(context), INTTrafficInfoManager {

    /**
     * The helpers are handed this manager as their INTTrafficInfoManager.
     */
    private val mCongestionHelper = NTTrafficCongestionHelper(context, this, congestionLoader)
    private val mRegulationHelper = NTTrafficRegulationHelper(context, this, regulationLoader)
    private val mFineHelper = NTTrafficFineHelper(context, this, fineLoader)
    private val mPainterCreator = NTTrafficCongestionPainterCreator(context)
    /**
     * The painter set last built, together with the integer zoom and lighting mode it was built
     * for. NO_ZOOM_LEVEL makes the next drawn frame build a new set.
     */
    private var mPainterHolder: NTTrafficCongestionPainterHolder? = null
    private var mPainterZoomLevel = NO_ZOOM_LEVEL
    private var mPainterLightingMode: LightingMode? = null

    /**
     * Set in init; clearShowItems and updateRegulation use it, so they must not run before init.
     */
    private lateinit var mLabelLayer: LabelLayer

    /**
     * Never null: a missing condition is replaced by a null condition, so reads need no null
     * check.
     */
    private var mCondition: NTTrafficInfoCondition = NTTrafficInfoCondition.createNullCondition(context)
    /**
     * Starts true, so the first updateCamera applies the initial condition.
     */
    private var mIsConditionChanged = true
    private var mIsStarted = false
    /**
     * Stays NO_REQUEST_ID until a frame draws. applyCondition resets it, so each condition gets a
     * fresh id.
     */
    private var mRequestId = NO_REQUEST_ID

    private var mOnClickListener: MapController.TrafficInfoClickListener? = null
    private var mTrafficInfoCallback: MapController.StatusListener? = null

    /**
     * Regulation items whose labels are on the label layer now; updateRegulation compares against
     * this set.
     */
    private val mShowRegulationItems: MutableSet<NTTrafficRegulationItem> = HashSet()

    /**
     * Only flags the change under the manager's lock and asks for a redraw; the next updateCamera
     * applies the condition.
     */
    private val mConditionListener = NTTrafficInfoCondition.NTOnTrafficInfoStatusChangeListener {
        synchronized(this@NTTrafficInfoManager) {
            mIsConditionChanged = true
        }
        invalidate()
    }

    override fun init() {
        // The environment must be a NavMapRenderer, or the cast throws. The regulation helper has
        // no init here.
        mLabelLayer = (mMapGLContext.environment as NavMapRenderer).labelLayer
        mCongestionHelper.init()
        mFineHelper.init()
    }

    @Synchronized
    fun setCondition(condition: NTTrafficInfoCondition?) {
        // The same object changes nothing. Otherwise the old condition is unhooked first, so its
        // later changes no longer flag this manager.
        if (mCondition === condition) {
            return
        }
        mCondition.setOnTrafficInfoStatusChangeListener(null)
        mCondition = condition ?: NTTrafficInfoCondition.createNullCondition(mMapGLContext)
        mCondition.setOnTrafficInfoStatusChangeListener(mConditionListener)
        mIsConditionChanged = true
        invalidate()
    }

    @Synchronized
    fun setOnTrafficInfoClickListener(listener: MapController.TrafficInfoClickListener?) {
        mOnClickListener = listener
    }

    @Synchronized
    fun setTrafficInfoCallback(callback: MapController.StatusListener?) {
        mTrafficInfoCallback = callback
    }

    @Synchronized
    fun setTrafficCongestionClickable(clickable: Boolean) {
        mCongestionHelper.setClickable(clickable)
    }

    @Synchronized
    fun startTrafficInfo() {
        mIsStarted = true
        invalidate()
    }

    @Synchronized
    fun stopTrafficInfo() {
        mIsStarted = false
        invalidate()
    }

    @Synchronized
    override fun updateCamera(renderContext: RenderContext, environment: Environment) {
        val renderer = environment as NavMapRenderer
        // Applied here rather than in setCondition, because clearing shown items and the
        // congestion cache needs the render context.
        if (mIsConditionChanged) {
            mIsConditionChanged = false
            applyCondition(renderContext)
        }
        val zoomLevel = renderer.camera.getTileZoomLevel()
        // Any failing check hides everything for this frame, for example when stopped or when the
        // zoom is outside the condition's range. Only shown items are cleared, not the helpers'
        // caches.
        if (!mIsStarted || !mCondition.isValidCondition || !mCondition.isVisible
            || !mCondition.isTrafficInfoValidZoom(zoomLevel)
        ) {
            clearShowItems(renderContext)
            return
        }
        // System.nanoTime gives a fresh value, which stays until applyCondition resets it.
        if (mRequestId == NO_REQUEST_ID) {
            mRequestId = System.nanoTime()
        }
        // Painters follow the integer zoom: at 14.7 the level-14 set is used, and the 0.7 fraction
        // is passed to the helpers as deltaZoomLevel.
        updatePainter(zoomLevel.toInt())
        val meshList = renderer.getMeshArray().asList()
        val deltaZoomLevel = zoomLevel - zoomLevel.toInt()
        mCongestionHelper.update(
            renderContext, mRequestId, null, meshList,
            mCondition.isTrafficCongestionVicsEnabled, mCondition.isTrafficCongestionProbeEnabled,
            deltaZoomLevel, renderer.camera.getWorldToPixelScale()
        )
        // Fine lines are requested only when both fine and VICS are enabled in the condition.
        mFineHelper.update(
            renderContext, mRequestId, meshList,
            mCondition.isTrafficFineEnabled && mCondition.isTrafficCongestionVicsEnabled, deltaZoomLevel
        )
        updateRegulation(meshList)
    }

    /** Hands the condition's filters to the helpers and drops what was drawn for the old one. */
    private fun applyCondition(renderContext: RenderContext) {
        // Shown items are cleared before the caches they came from; the filters then go to the
        // helpers.
        mRequestId = NO_REQUEST_ID
        clearShowItems(renderContext)
        mCongestionHelper.clearCache(renderContext)
        mFineHelper.clearCache()
        mRegulationHelper.clearCache()
        mCongestionHelper.setRoadTypeFilter(mCondition.trafficRoadTypeFilter)
        mFineHelper.setRoadTypeFilter(mCondition.trafficRoadTypeFilter)
        mCongestionHelper.setArrowEnabled(mCondition.isVicsArrowEnabled, mCondition.isProbeArrowEnabled)
        mRegulationHelper.setIconScale(mCondition.iconScale)
        // Forces updatePainter to rebuild, because the new condition's line info mode and arrow
        // flags feed the painter set.
        mPainterZoomLevel = NO_ZOOM_LEVEL
    }

    /** Builds the stroke styles of the zoom level and lighting in view and hands them to the helpers. */
    private fun updatePainter(zoomLevel: Int) {
        // When the palette layer has no mode, DAY is used.
        val lightingMode = mMapGLContext.paletteLayer.currentMode ?: LightingMode.DAY
        // Only zoom and lighting are compared here; condition changes arrive through the
        // mPainterZoomLevel reset.
        if (zoomLevel == mPainterZoomLevel && lightingMode == mPainterLightingMode) {
            return
        }
        mPainterZoomLevel = zoomLevel
        mPainterLightingMode = lightingMode
        val holder = mPainterCreator.createPainterHolder(
            zoomLevel, lightingMode, mCondition.trafficLineInfoMode,
            mCondition.isVicsArrowEnabled, mCondition.isProbeArrowEnabled
        )
        mPainterHolder = holder
        // Congestion gets three lists for each source and road type, one per jam type. Fine lines
        // get only VICS FINE lists.
        val vics = TrafficInfoSource.VICS
        val probe = TrafficInfoSource.PROBE
        mCongestionHelper.setVicsOrdinaryStyleList(
            holder.getStyleList(vics, RoadType.ORDINARY, JamType.SUPER_CONGESTION),
            holder.getStyleList(vics, RoadType.ORDINARY, JamType.CONGESTION),
            holder.getStyleList(vics, RoadType.ORDINARY, JamType.JAM)
        )
        mCongestionHelper.setVicsExpressStyleList(
            holder.getStyleList(vics, RoadType.EXPRESS, JamType.SUPER_CONGESTION),
            holder.getStyleList(vics, RoadType.EXPRESS, JamType.CONGESTION),
            holder.getStyleList(vics, RoadType.EXPRESS, JamType.JAM)
        )
        mCongestionHelper.setProbeOrdinaryStyleList(
            holder.getStyleList(probe, RoadType.ORDINARY, JamType.SUPER_CONGESTION),
            holder.getStyleList(probe, RoadType.ORDINARY, JamType.CONGESTION),
            holder.getStyleList(probe, RoadType.ORDINARY, JamType.JAM)
        )
        mCongestionHelper.setProbeExpressStyleList(
            holder.getStyleList(probe, RoadType.EXPRESS, JamType.SUPER_CONGESTION),
            holder.getStyleList(probe, RoadType.EXPRESS, JamType.CONGESTION),
            holder.getStyleList(probe, RoadType.EXPRESS, JamType.JAM)
        )
        mFineHelper.setVicsOrdinaryStyleList(holder.getStyleList(vics, RoadType.ORDINARY, JamType.FINE))
        mFineHelper.setVicsExpressStyleList(holder.getStyleList(vics, RoadType.EXPRESS, JamType.FINE))
        // Detail road types and offsets are shared by the congestion and fine lines.
        mCongestionHelper.setShowDetailRoadTypeList(holder.detailRoadTypeList)
        mFineHelper.setShowDetailRoadTypeList(holder.detailRoadTypeList)
        mCongestionHelper.setOffset(
            holder.ordinaryOffset, holder.ordinaryVariation, holder.expressOffset, holder.expressVariation
        )
        mFineHelper.setOffset(
            holder.ordinaryOffset, holder.ordinaryVariation, holder.expressOffset, holder.expressVariation
        )
    }

    /** Requests the regulations of the meshes in view and swaps the shown labels for the cached ones. */
    private fun updateRegulation(meshList: List<String>) {
        // The helper is called even when regulations are hidden, with requesting off. addItems
        // then stays empty, so all shown labels are removed below.
        val visible = mCondition.isTrafficRegulationVisible
        mRegulationHelper.update(
            mRequestId, null, mCondition.trafficRegulationRequestMode, meshList,
            visible && mCondition.isTrafficRegulationVicsEnabled
        )
        // Example: if {A, B} are shown and {B, C} are in view, A's labels are removed, C's are
        // added, B is left alone, and the set becomes {B, C}, judged by the items' own equality.
        val addItems = HashSet<NTTrafficRegulationItem>()
        if (visible) {
            for (mesh in meshList) {
                mRegulationHelper.getCacheData(mesh)?.let { addItems.add(it) }
            }
        }
        for (item in mShowRegulationItems) {
            if (!addItems.contains(item)) {
                item.regulationLabelList.forEach { mLabelLayer.removeLabel(it) }
            }
        }
        for (item in addItems) {
            if (!mShowRegulationItems.contains(item)) {
                item.regulationLabelList.forEach { mLabelLayer.addLabel(it) }
            }
        }
        mShowRegulationItems.clear()
        mShowRegulationItems.addAll(addItems)
    }

    /**
     * renderContext is null when called from onDestroy.
     */
    private fun clearShowItems(renderContext: RenderContext?) {
        mCongestionHelper.clearRenderable(renderContext)
        mFineHelper.clearRenderable()
        for (item in mShowRegulationItems) {
            item.regulationLabelList.forEach { mLabelLayer.removeLabel(it) }
        }
        mShowRegulationItems.clear()
    }

    @Synchronized
    override fun onUnload() {
        mCongestionHelper.unload()
        mFineHelper.unload()
        mPainterHolder?.unload()
        mPainterZoomLevel = NO_ZOOM_LEVEL
        super.onUnload()
    }

    @Synchronized
    override fun onDestroy() {
        // No render context exists here, so null is passed.
        clearShowItems(null)
        mCongestionHelper.destroy()
        mFineHelper.destroy()
        mRegulationHelper.destroy()
        super.onDestroy()
    }

    /**
     * This manager has no route, so along-route checks and emphasis lookups answer false or come
     * from the condition.
     */
    override fun hasRouteOnMap(): Boolean = false

    override fun onCongestionClick(dataFine: NTTrafficCongestionData, location: NTGeoLocation) {
        mOnClickListener?.onCongestionUpdated(dataFine, location)
    }

    override fun onRegulationLabelClick(label: TrafficRegulationLabel) {
        mOnClickListener?.onRegulationUpdated(label.trafficRegulationData)
    }

    override fun requestCheckAlongRoute(location: NTGeoLocation): Boolean = false

    /**
     * Both only ask for a redraw; the next updateCamera does the work.
     */
    override fun requestInvalidate() {
        invalidate()
    }

    override fun requestUpdateResultDate() {
        invalidate()
    }

    override fun isAlongRouteEmphasisEnable(): Boolean = mCondition.isAlongRouteEmphasisEnable

    override fun getRegulationIconMap(): Map<RestrictionType, Int> = mCondition.trafficRegulationIconMap

    override fun getRegulationIconBaseScale(): Float = mCondition.iconScale

    /**
     * The scale comes from the condition, which weighs the emphasis flag.
     */
    override fun calculatedRegulationIconScale(shouldEmphasis: Boolean): Float =
        mCondition.regulationIconScale(shouldEmphasis)

    companion object {
        // Markers for "no request id yet" and "no painter zoom built yet".
        private const val NO_REQUEST_ID = -1L
        private const val NO_ZOOM_LEVEL = -1
    }
}
