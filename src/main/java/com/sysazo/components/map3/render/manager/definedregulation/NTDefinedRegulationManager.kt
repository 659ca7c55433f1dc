/*
 * Shows defined regulation data (lines plus icon labels) on the map for a requested or current
 * date, driven by camera updates. The caller supplies an NTDefinedRegulationCondition; its status
 * callbacks mark a pending refresh, which updateCamera applies before it asks
 * NTDefinedRegulationHelper for cached items on the visible mesh keys. Each frame diffs those
 * items against mShowItemList and adds or removes only the changes on the label layer and the
 * regulation line layer. In real-time mode an hourly broadcast, registered in onStart and removed
 * in onStop, moves the date to now and forces a cache clear. Most state changes go through methods
 * synchronized on the manager.
 */
package com.sysazo.components.map3.render.manager.definedregulation

import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate
import com.sysazo.components.map3.render.manager.definedregulation.helper.NTDefinedRegulationHelper
import com.sysazo.components.map3.render.manager.definedregulation.type.NTDefinedRegulationItem
import com.sysazo.local.trafficmap.infra.TrafficEMapper
import app.map.Environment
import app.map.NavMapRenderer
import app.map.control2.MapController
import regulationlayer.DefinedRegulationLayer
import app.render2.HolidayLayer
import app.soldavo.LabelLayer
import app.soldavo.RegulationLabel
import app.map.overlay3.RegulationLayer
import app.traffic.RefreshMode
import app.traffic.RegulationType
import app.traffic.SeasonalClosure
import mesh.CalloutHost
import map.mesh.ListenerRegistry
import map.mesh.RegistryKey
import map.style.SolidStrokeStyle
import map.style.StrokeStyle
import render.gl.RenderContext
import java.util.Date

/**
 * 規制・定点情報マネージャー
 */
class NTDefinedRegulationManager(
    context: NTMapGLContext,
    loader: INTDefinedRegulationLoader
) : NTAbstractGLManager(context) {

    /**
     * 毎時のタイマー更新を受け取り、リアルタイム表示中なら日付を更新する
     */
    private val mLocalBroadcastReceiver =
        object : ListenerRegistry.RegistryListener {
            // Runs on each hourly timer broadcast; in fixed-date mode the requested date is left
            // alone.
            override fun onReceive() {
                if (mIsRealTime) {
                    requestDateUpdate()
                }
            }
        }

    /**
     * The three layers are bound in init() and must not be used before it runs.
     */
    private lateinit var mImageLabelLayer: LabelLayer
    private lateinit var mDefinedRegulationLayer: DefinedRegulationLayer
    private lateinit var mCalenderHandler: HolidayLayer
    private val mHelper: NTDefinedRegulationHelper

    /**
     * 条件の変更状態
     */
    private var mConditionState: RefreshMode
    /**
     * 現在の条件状態
     */
    private var mCondition: NTDefinedRegulationCondition

    /**
     * UI表示可能かどうか
     */
    private var mIsEnabled: Boolean = false

    /**
     * クリック可能かどうか
     */
    private var mClickable: Boolean = false

    /**
     * リクエストID
     */
    private var mRequestId: Long = NO_REQUEST_ID.toLong()

    /**
     * mShowItemList holds the items now attached to both layers; the add and remove sets are
     * scratch sets that each updateDefinedRegulation pass reuses for its diff.
     */
    private val mShowItemList: MutableSet<NTDefinedRegulationItem> = HashSet()
    private val mAddItemList: MutableSet<NTDefinedRegulationItem> = HashSet()
    private val mRemoveItemList: MutableSet<NTDefinedRegulationItem> = HashSet()
    /**
     * mDetailDate comes from mRequestDate plus its holiday flag, and is set back to null whenever
     * the date changes so that updateCamera rebuilds it.
     */
    private var mRequestDate: Date? = null
    private var mDetailDate: NTMapDetailDate? = null

    private val mStrokeStyleList: MutableList<StrokeStyle> = ArrayList()

    /**
     * リアルタイム表示かどうか
     */
    private var mIsRealTime: Boolean = false

    /**
     * 次の更新時に必ずキャッシュをクリアさせるフラグ
     */
    private var mIsRequireClearCache: Boolean = false

    /**
     * リスナー
     */
    private var mOnClickListener: MapController.ViewListener? = null

    /**
     * 規制・定点情報マネージャーリスナー
     */
    private val definedRegulationManagerListener: NTDefinedRegulationManagerListener
        get() = object : NTDefinedRegulationManagerListener {
            // Each read of the property builds a new object; the init block reads it once and
            // gives it to the helper. These methods lock this listener object, not the manager.
            @Synchronized
            override fun getBikeSetting(): NTDefinedRegulationBikeSetting {
                return mCondition.bikeSetting
            }

            @Synchronized
            override fun getRegulationCategoryList(): Set<SeasonalClosure> {
                return mCondition.requestRegulationCategoryList
            }

            @Synchronized
            override fun getRegulationIconMap(): Map<RegulationType, Int> {
                return mCondition.definedRegulationIconMap
            }

            @Synchronized
            override fun isDefinedRegulationClickable(): Boolean {
                return mClickable
            }

            @Synchronized
            override fun notifyStatusUpdate() {
                invalidate()
            }

            @Synchronized
            override fun notifyUpdateMetadata() {
                // Drops the shown items, the helper cache and the request id, so the next frame
                // asks for data again.
                clearCache()
            }

            @Synchronized
            override fun onDefinedRegulationLabelClick(regulationLabel: RegulationLabel) {
                // Hands the label's regulation data to the regulation source of the
                // RegulationLayer reached through the registered listener. This relies on that
                // listener being a TrafficEMapper whose target is a RegulationLayer.
                if (mOnClickListener != null) {
                    val list = mOnClickListener
                    regulationLabel.location
                    val data = regulationLabel.regulationData
                    val screen = (list as TrafficEMapper).target as RegulationLayer
                    val clickListener = screen.regulationSource
                    clickListener?.onRegulationChanged(data)
                }
            }
        }

    init {
        mHelper = NTDefinedRegulationHelper(context, definedRegulationManagerListener, loader)
        mConditionState = RefreshMode.NONE
        mCondition = NTDefinedRegulationCondition.createNullCondition(context)
    }

    /**
     * Line widths are scaled by screen density. At density 2.0 the outline is 10.6 px and the
     * inline is 7 px.
     */
    override fun init() {
        val renderer = mMapGLContext.environment as NavMapRenderer
        mDefinedRegulationLayer = renderer.definedRegulationLayer
        mImageLabelLayer = renderer.labelLayer
        mCalenderHandler =
            mMapGLContext.handlers[NTMapGLContext.HOLIDAY_LAYER_KEY] as HolidayLayer

        val dpi = mMapGLContext.resources.displayMetrics.density
        mStrokeStyleList.add(
            SolidStrokeStyle(OUTLINE_WIDTH * dpi, OUTLINE_COLOR)
        )
        mStrokeStyleList.add(
            SolidStrokeStyle(dpi * INLINE_WIDTH, INLINE_COLOR)
        )
        // strokeStyles and multiSegments are only changed while holding the layer's own monitor.
        // The outline style is added before the inline style.
        synchronized(mDefinedRegulationLayer) {
            mDefinedRegulationLayer.strokeStyles.clear()
            mDefinedRegulationLayer.strokeStyles.addAll(mStrokeStyleList)
        }
    }

    @Synchronized
    fun isEnable(): Boolean {
        return mIsEnabled
    }

    @Synchronized
    override fun onDestroy() {
        clearCache()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        val localBroadcastManager = mMapGLContext
        localBroadcastManager.addListener(
            mLocalBroadcastReceiver,
            RegistryKey.ACTION_UPDATE_TIMER_INTERVAL_HOUR
        )
        super.onStart()
    }

    override fun onStop() {
        // Removing the listener can throw when it was never registered, so onStop clears the cache
        // first and then catches the exception.
        clearCache()
        try {
            val localBroadcastManager = mMapGLContext
            localBroadcastManager.removeListener(mLocalBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // 登録されていないことがあるのでcatchする
        }
        super.onStop()
    }

    override fun onUnload() {
        super.onUnload()
    }

    /**
     * Applies a pending REFRESH: a condition with a date leaves real-time mode, and a condition
     * without one enters real-time mode at the current time. The state always ends as NONE, so an
     * UPDATE is consumed here without clearing anything.
     */
    private fun checkConditionUpdate() {
        when (mConditionState) {
            RefreshMode.REFRESH -> {
                if (mCondition.requestDate != null) {
                    if (mIsRealTime) {
                        mIsRealTime = false
                    }
                    // The date is only replaced, and mDetailDate only reset, when it differs from
                    // the current one.
                    if (mRequestDate == null
                        || !mCondition.requestDate.equals(mRequestDate)
                    ) {
                        mRequestDate = mCondition.requestDate
                        mDetailDate = null
                    }
                } else {
                    if (!mIsRealTime) {
                        mIsRealTime = true
                        mDetailDate = null
                        mRequestDate = Date()
                    }
                }
                // Every REFRESH drops shown items and the helper cache, even if the date did not
                // change.
                clearCache()
            }

            else -> {}
        }
        mConditionState = RefreshMode.NONE
    }

    @Synchronized
    fun setClickable(clickable: Boolean) {
        if (mClickable == clickable) {
            return
        }
        mClickable = clickable
        // Labels already shown keep their earlier active state, because only new items get
        // setActive. Forcing a cache clear rebuilds every label with the new value.
        mIsRequireClearCache = true
        invalidate()
    }

    @Synchronized
    fun setCondition(condition: NTDefinedRegulationCondition?) {
        // Only an identical instance is ignored. An equal but different condition still triggers a
        // refresh.
        if (mCondition === condition) {
            return
        }
        // Detaching the old condition's listener stops it from changing mConditionState after it
        // has been replaced.
        mCondition.setOnStatusChangeListener(null)
        mConditionState = RefreshMode.REFRESH
        if (condition != null) {
            condition.setOnStatusChangeListener(object :
                NTDefinedRegulationCondition
                .NTOnDefinedRegulationStatusChangeListener {
                // The callback runs outside the manager's monitor, so it takes that lock itself. A
                // refresh=false change only sets UPDATE while the current mode code is below 2.
                override fun onChangeStatus(refresh: Boolean) {
                    synchronized(this@NTDefinedRegulationManager) {
                        if (refresh) {
                            mConditionState = RefreshMode.REFRESH
                        } else if (mConditionState.code < 2) {
                            mConditionState = RefreshMode.UPDATE
                        }
                    }
                    invalidate()
                }
            })
            mCondition = condition
        } else {
            mCondition = NTDefinedRegulationCondition.createNullCondition(mMapGLContext)
        }
        invalidate()
    }

    @Synchronized
    fun setEnabled(enabled: Boolean) {
        if (mIsEnabled == enabled) {
            return
        }
        mIsEnabled = enabled
        invalidate()
    }

    @Synchronized
    fun setOnClickListener(listener: MapController.ViewListener?) {
        mOnClickListener = listener
        // Registering a listener always makes labels clickable.
        setClickable(true)
    }

    @Synchronized
    override fun updateCamera(context: RenderContext, env: Environment) {
        checkConditionUpdate()
        // 条件が有効の場合のみチェックを行う
        if (mIsEnabled && isValidCondition()) {
            // The detail date is computed only once per date change. While the calendar layer is
            // disabled it stays null, updateDefinedRegulation returns before requesting data, and
            // the next camera update tries again.
            if (mDetailDate == null) {
                val requestDate = mRequestDate
                if (requestDate != null) {
                    val calenderHandler = mCalenderHandler
                    mDetailDate = synchronized(calenderHandler) {
                        if (!calenderHandler.enabled) {
                            null
                        } else {
                            NTMapDetailDate(requestDate, calenderHandler.isHoliday(requestDate))
                        }
                    }
                }
            }
            updateDefinedRegulation(context, env)
        } else {
            // Disabling the manager or using an unusable condition removes everything shown and
            // empties the helper cache.
            clearCache()
        }
    }

    /**
     * Maps 3 to 2 and 1 to 0. A negative scale is returned unchanged.
     */
    private fun convertRequestScale(meshScale: Int): Int {
        var scale = meshScale
        // メッシュ表記の縮尺度に合わせたレベルに変換
        if (scale >= 2) {
            scale = 2
        } else if (scale >= 0) {
            scale = 0
        }
        return scale
    }

    @Synchronized
    private fun clearCache() {
        mRequestId = NO_REQUEST_ID.toLong()
        clearShowItems()
        mHelper.clearCache()
    }

    private fun updateDefinedRegulation(context: RenderContext, env: Environment) {
        val mapRenderEnv = env as NavMapRenderer
        val camera = mapRenderEnv.camera
        // タイルのズームレベルを取得
        val zoomLevel = camera.getTileZoomLevel()
        // Below zoom 8, only the shown items are removed. The helper cache and request id are
        // kept.
        if (zoomLevel < SHOW_MIN_ZOOM_LEVEL || !mCondition.isValidZoom(zoomLevel)) {
            clearShowItems()
            return
        }
        if (mIsRequireClearCache) {
            clearCache()
            mIsRequireClearCache = false
        }
        if (mDetailDate == null) {
            return
        }
        // The id is kept across frames until clearCache resets it, so consecutive updates share
        // one request id.
        if (mRequestId == NO_REQUEST_ID.toLong()) {
            mRequestId = System.nanoTime()
        }
        val scale = convertRequestScale(camera.getMeshScale())

        val scaleListener = mapRenderEnv.meshParams
        val keyArray = ArrayList<String>()
        // 範囲内の縮尺の場合のみキーを取得する
        if (scale >= 0 && 4 >= scale) {
            CalloutHost.addScaleEntries(scaleListener, scale, keyArray)
        }
        mHelper.update(mRequestId, keyArray, mDetailDate)

        // Example: shown {A,B} with cached {B,C} gives remove {A} and add {C}. Only those two are
        // touched, and the shown set becomes {B,C}.
        mRemoveItemList.clear()
        mRemoveItemList.addAll(mShowItemList)
        mAddItemList.clear()

        var item: NTDefinedRegulationItem?
        for (key in keyArray) {
            item = mHelper.getCacheData(key)
            if (item != null) {
                mAddItemList.add(item)
            }
        }
        mRemoveItemList.removeAll(mAddItemList)
        mAddItemList.removeAll(mShowItemList)

        // 不要な物を削除
        for (removeItem in mRemoveItemList) {
            for (label in removeItem.labelList) {
                mImageLabelLayer.removeLabel(label)
            }
            synchronized(mDefinedRegulationLayer) {
                mDefinedRegulationLayer.multiSegments.remove(removeItem.multiSegment)
            }
        }
        // 新規の物を描画リストへ追加
        for (addItem in mAddItemList) {
            // New labels take the current clickable state.
            for (label in addItem.labelList) {
                label.setActive(mClickable)
                mImageLabelLayer.addLabel(label)
            }
            synchronized(mDefinedRegulationLayer) {
                mDefinedRegulationLayer.multiSegments.add(addItem.multiSegment)
            }
        }
        mShowItemList.removeAll(mRemoveItemList)
        mShowItemList.addAll(mAddItemList)
    }

    @Synchronized
    private fun clearShowItems() {
        // Removes every shown item's labels and line segment, then empties the set. The helper
        // cache is left as it is.
        if (!mShowItemList.isEmpty()) {
            for (item in mShowItemList) {
                // マークの削除
                for (label in item.labelList) {
                    mImageLabelLayer.removeLabel(label)
                }
                // 線の削除
                synchronized(mDefinedRegulationLayer) {
                    mDefinedRegulationLayer.multiSegments.remove(item.multiSegment)
                }
            }
            mShowItemList.clear()
        }
    }

    @Synchronized
    private fun requestDateUpdate() {
        // Moving the date forward drops mDetailDate and marks the cache for clearing on the next
        // zoom-valid frame.
        mRequestDate = Date()
        mDetailDate = null
        mIsRequireClearCache = true
        invalidate()
    }

    private fun isValidCondition(): Boolean {
        // A condition with no requested categories or no icon map counts as invalid and hides
        // everything.
        return mCondition.isValid
                && mCondition.isVisible
                && !mCondition.requestRegulationCategoryList.isEmpty()
                && !mCondition.definedRegulationIconMap.isEmpty()
    }

    /**
     * Widths are in density-independent units and are multiplied by the display density in init().
     */
    companion object {
        /**
         * リクエストIDが未設定であることを示す値
         */
        private const val NO_REQUEST_ID: Int = -1

        /**
         * 表示可能な最小のズームレベル
         */
        private const val SHOW_MIN_ZOOM_LEVEL: Float = 8f

        /**
         * ラインの外部枠の色
         */
        private const val OUTLINE_COLOR: Int = 0xFFFFFF

        /**
         * ラインの内側の色
         */
        private const val INLINE_COLOR: Int = 0x282828

        /**
         * 外部ラインの太さ
         */
        private const val OUTLINE_WIDTH: Float = 5.3f

        /**
         * 内部ラインの太さ
         */
        private const val INLINE_WIDTH: Float = 3.5f
    }
}
