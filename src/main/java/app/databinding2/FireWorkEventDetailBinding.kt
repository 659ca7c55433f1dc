/*
 * Binds a screen that combines map controls, a congestion bar chart, a bottom sheet, a motion
 * layout and a detail list to a set of view models. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits
 * under the lock, re-registers and reads the LiveData of summaryData, and pushes the values into
 * views and into six included widget bindings. It then runs those widget bindings in the same
 * pass. summaryData drives most of the views, while the other seven models are handed straight to
 * the included widgets. The init block calls invalidateAll(), so the first pass sees the
 * full-rebind bit and every update runs once.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import app.eventdetail.EventDetail
import app.map.res.DrawableResources
import com.sysazo.local.trafficmap.R
import app.map.res.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.map2.EventImageHandler
import app.map2.EventSelectionHandler
import app.map2.LiveCameraModel
import app.map2.MapSpotState
import app.map2.SoldaVioOptions
import app.map2.SoldaVioPositionModel
import app.map2.SoldaVioTouchModel
import app.map2.TimeDisplay
import app.map2.TrafficViewModel
import app.map2.TyphoonEventViewModel
import app.tracking.MapTypeViewModel
import app.tracking.detail.ChartHighlightRunnable
import app.tracking.detail.ActionLambda
import app.tracking.detail.ChartSelectionListener
import app.tracking.detail.DescriptionItem
import app.tracking.detail.ImageListClickHandler
import app.tracking.detail.ImageListItem
import app.tracking.detail.MarginItem
import app.tracking.detail.MemberPromoteItem
import app.tracking.detail.MotionTransitionAdapter
import app.tracking.detail.NoDataItem
import app.tracking.detail.SectionTitleItem
import app.tracking.detail.SummaryItem
import app.ui.bindings.loadImageUrl
import app.ui.bindings.addBottomSheetCallback2
import app.ui.bindings.setBottomSheetState
import app.ui.bindings.setVisibleIf
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.firework.EventCongestionLevel
import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import com.sysazo.soldavio.presentation.tracking.widget.EventDetailMainRoundTopImageFrame
import com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart
import com.xwray.groupie.GroupAdapter

/**
 * The superclass receives the fourteen views it declares, picked from the mapped bindings array by
 * index, so each index here must match the slot that mapBindings() filled for that view. The click
 * callback comes in through OnClickListener.Listener.
 */
class FireWorkEventDetailBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : EventDetailMainBinding(
    bindingComponent,
    root,
    bindings[8] as ImageView,
    bindings[25] as NestedScrollView,
    bindings[23] as View,
    bindings[10] as FireWorkCongestionChart,
    bindings[9] as ConstraintLayout,
    bindings[4] as MotionLayout,
    bindings[12] as RecyclerView,
    bindings[5] as EventDetailMainRoundTopImageFrame,
    bindings[29] as View,
    bindings[30] as TextView,
    bindings[7] as TextView,
    bindings[3] as LinearLayout
), OnClickListener.Listener {
    companion object {
        /**
         * Thirty-one slots cover every view and included binding this layout maps. The same count
         * is passed to mapBindings(), and both must change together if views are added.
         */
        private val INCLUDES = androidx.databinding.ViewDataBinding.IncludedLayouts(31)

        /**
         * Maps the resource id of each untagged view to its slot in the bindings array. Slots 23
         * to 30 are filled this way.
         */
        private val VIEWS_WITH_IDS = SparseIntArray()

        init {
            // The three widget layouts included inside the tagged container in slot 1 get binding
            // slots 17, 18 and 19, in the same order as their layout names and layout ids.
            INCLUDES.setIncludes(
                    1,
                    arrayOf("widget_map_compass_view", "widget_zoom_controller_view", "widget_traffic_map_vics_time"),
                    intArrayOf(17, 18, 19),
                    intArrayOf(
                            R.layout.widget_map_compass_view,
                            R.layout.widget_zoom_controller_view,
                            R.layout.widget_traffic_map_vics_time
                    )
            )
            // The second group of included buttons sits inside the container in slot 2 and gets
            // slots 20, 21 and 22. The init block casts those slots to ScaleBinding, SliderBinding
            // and ProgressSliderBinding in that order.
            INCLUDES.setIncludes(
                    2,
                    arrayOf("widget_orbis_change_image_button", "widget_live_camera_change_image_button", "widget_current_position_image_button"),
                    intArrayOf(20, 21, 22),
                    intArrayOf(
                            R.layout.widget_orbis_change_image_button,
                            R.layout.widget_live_camera_change_image_button,
                            R.layout.widget_current_position_image_button
                    )
            )

            // Slot numbers here follow the superclass constructor's casts. For example, slot 25
            // becomes the NestedScrollView and slot 30 the TextView.
            with(VIEWS_WITH_IDS) {
                put(ResourceIds.event_bottom_sheet_thumb_shadow, 23)
                put(ResourceIds.event_bottom_sheet_thumb, 24)
                put(ResourceIds.event_bottom_sheet_scroll_view, 25)
                put(ResourceIds.chart_title, 26)
                put(ResourceIds.event_chart_prediction_useage_guide, 27)
                put(ResourceIds.event_chart_usual_useage_guide, 28)
                put(ResourceIds.event_spot_congestion_graph_line, 29)
                put(ResourceIds.event_spot_congestion_graph_message, 30)
            }
        }

        /**
         * Walks the view tree under root once and returns a 31-entry array. Tagged views, included
         * bindings and the id-mapped views above each land at their fixed index, so the primary
         * constructor can cast by position.
         */
        private fun mapBindings(bindingComponent: androidx.databinding.DataBindingComponent?, root: View): Array<Any?> {
            return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEWS_WITH_IDS)
        }
    }

    /**
     * Public entry point. It maps the view tree first and hands the array to the private
     * constructor, so the superclass and the init block read the same array.
     */
    constructor(
        root: View,
        bindingComponent: androidx.databinding.DataBindingComponent?
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root))

    /**
     * Bits 0x1 to 0x1000 follow the summaryData LiveData fields in the same order as localFieldId
     * 0 to 12 in onFieldChange. 0x2000 to 0x100000 are summaryData, headerData, mapData, ticketData,
     * detailData, infoData, chartData and topBannerData. 0x200000 forces a full rebind. 0x400000
     * and 0x800000 are set only inside executeBindings() for loading false and loading true.
     */
    var mDirtyFlags = -1L

    /**
     * Assigned from slot 0 in the init block. Its visibility follows eventSelectedLive.
     */
    val coordinatorLayout: CoordinatorLayout
    /**
     * The six nullable included bindings are dereferenced with !! throughout this class, so each
     * one must be present in the inflated layout.
     */
    val mapCompassView: MapCompassBinding?
    val compassFrame: FrameLayout
    val zoomControllerView: ZoomControlBinding?
    val trafficMapVicsTimeView: VicsTimeBindingBase?
    val predictionFrame: FrameLayout
    val usageGuideText: TextView
    val loadingProgressBar: ProgressBar
    val orbisChangeImageButton: ScaleBinding?
    val liveCameraChangeImageButton: SliderBinding?
    val currentPositionImageButton: ProgressSliderBinding?
    val thumbImageView: ImageView
    /**
     * The only click callback in this binding. It was created with source id 1 and is attached to
     * headerImage on a full rebind.
     */
    val mCallback630: OnClickListener

    /**
     * Passes the same owner to all six included bindings, so their LiveData observers follow the
     * same lifecycle as this binding's own observers.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mapCompassView!!.setLifecycleOwner(lifecycleOwner)
        zoomControllerView!!.setLifecycleOwner(lifecycleOwner)
        trafficMapVicsTimeView!!.setLifecycleOwner(lifecycleOwner)
        orbisChangeImageButton!!.setLifecycleOwner(lifecycleOwner)
        liveCameraChangeImageButton!!.setLifecycleOwner(lifecycleOwner)
        currentPositionImageButton!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Clears the binding tags on the views taken from the bindings array, so that the layout's tag
     * strings are not left on them. It then registers each included binding as a child of this
     * one.
     */
    init {
        this.headerImage.setTag(null)
        this.congestionChart.setTag(null)
        this.recyclerViewContainer.setTag(null)
        this.motionLayout.setTag(null)
        this.recyclerView.setTag(null)
        this.roundTopImageFrame.setTag(null)
        this.subtitleText.setTag(null)

        // Slot 0 is the layout root.
        this.coordinatorLayout = bindings[0] as CoordinatorLayout
        this.coordinatorLayout.setTag(null)

        (bindings[1] as LinearLayout).setTag(null)

        // setContainedBinding links each child binding to this one, so the child's state is tied
        // to this binding's state.
        this.mapCompassView = bindings[17] as MapCompassBinding?
        setContainedBinding(this.mapCompassView)

        this.compassFrame = bindings[11] as FrameLayout
        this.compassFrame.setTag(null)

        this.zoomControllerView = bindings[18] as ZoomControlBinding?
        setContainedBinding(this.zoomControllerView)

        this.trafficMapVicsTimeView = bindings[19] as VicsTimeBindingBase?
        setContainedBinding(this.trafficMapVicsTimeView)

        this.predictionFrame = bindings[13] as FrameLayout
        this.predictionFrame.setTag(null)

        this.usageGuideText = bindings[14] as TextView
        this.usageGuideText.setTag(null)
        this.loadingProgressBar = bindings[15] as ProgressBar
        this.loadingProgressBar.setTag(null)
        (bindings[2] as LinearLayout).setTag(null)

        this.orbisChangeImageButton = bindings[20] as ScaleBinding?
        setContainedBinding(this.orbisChangeImageButton)

        this.liveCameraChangeImageButton = bindings[21] as SliderBinding?
        setContainedBinding(this.liveCameraChangeImageButton)

        this.currentPositionImageButton = bindings[22] as ProgressSliderBinding?
        setContainedBinding(this.currentPositionImageButton)

        this.thumbImageView = bindings[6] as ImageView
        this.thumbImageView.setTag(null)

        this.chartPartsContainer.setTag(null)

        // Stores this binding on the root view under the data binding tag. Lookups from the root
        // view then find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)

        // Created after all views are assigned. Source id 1 is ignored by
        // _internalCallbackOnClick, which has only one action.
        this.mCallback630 = OnClickListener(this, 1)

        // Must stay last in init. It overwrites the starting value of mDirtyFlags (-1L) with the
        // full-rebind bit and invalidates the children, whose fields are set by now.
        invalidateAll()
    }

    /**
     * Marks this binding and every included binding for a complete rebind, then schedules one
     * pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced by the
            // full-rebind bit. Full rebind is already part of every mask in executeBindings().
            mDirtyFlags = 0x200000L
        }
        // The children are invalidated outside the lock, so only mDirtyFlags is guarded by this
        // binding's monitor.
        mapCompassView!!.invalidateAll()
        zoomControllerView!!.invalidateAll()
        trafficMapVicsTimeView!!.invalidateAll()
        orbisChangeImageButton!!.invalidateAll()
        liveCameraChangeImageButton!!.invalidateAll()
        currentPositionImageButton!!.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true if this binding or any of the six included bindings has pending bits. It checks
     * its own flags first, under the lock, and stops at the first child that answers true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mapCompassView!!.hasPendingBindings()) {
            return true
        }
        if (zoomControllerView!!.hasPendingBindings()) {
            return true
        }
        if (trafficMapVicsTimeView!!.hasPendingBindings()) {
            return true
        }
        if (orbisChangeImageButton!!.hasPendingBindings()) {
            return true
        }
        if (liveCameraChangeImageButton!!.hasPendingBindings()) {
            return true
        }
        if (currentPositionImageButton!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId selects the LiveData and matches the index passed to updateLiveDataRegistration in executeBindings(). An id outside 0
     * to 12 reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each case casts the observed object to the LiveData type that executeBindings()
        // registered under the same index. For example, index 7 is summaryData.loadingLive and is
        // read as LiveData<Boolean?>.
        when (localFieldId) {
            0 -> {
                return onChangeSummaryDataEventImagePathLive(
                    ViewModel = `object` as LiveData<String?>?,
                    fieldId = fieldId
                )
            }
            1 -> {
                return onChangeSummaryDataActionBarStateLive(
                    ViewModel = `object` as LiveData<Int?>?,
                    fieldId = fieldId
                )
            }
            2 -> {
                return onChangeSummaryDataMapScaleLive(
                    ViewModel = `object` as LiveData<Float?>?,
                    fieldId = fieldId
                )
            }
            3 -> {
                return onChangeSummaryDataEventNameLive(
                    ViewModel = `object` as LiveData<String?>?,
                    fieldId = fieldId
                )
            }
            4 -> {
                return onChangeSummaryDataZoomLevelLive(
                    ViewModel = `object` as LiveData<Float?>?,
                    fieldId = fieldId
                )
            }
            5 -> {
                return onChangeSummaryDataWidgetAlphaLive(
                    ViewModel = `object` as LiveData<Float?>?,
                    fieldId = fieldId
                )
            }
            6 -> {
                return onChangeSummaryDataEventDetailItemsLive(
                    ViewModel = `object` as LiveData<List<EventDetail>?>?,
                    fieldId = fieldId
                )
            }
            7 -> {
                return onChangeSummaryDataLoadingLive(
                    ViewModel = `object` as LiveData<Boolean?>?,
                    fieldId = fieldId
                )
            }
            8 -> {
                return onChangeSummaryDataCongestionChartLive(
                    ViewModel = `object` as LiveData<List<FireWorkPredictionData>?>?,
                    fieldId = fieldId
                )
            }
            9 -> {
                return onChangeSummaryDataEventSelectedLive(
                    ViewModel = `object` as LiveData<Boolean?>?,
                    fieldId = fieldId
                )
            }
            10 -> {
                return onChangeSummaryDataHasCongestionChartLive(
                    ViewModel = `object` as LiveData<Boolean?>?,
                    fieldId = fieldId
                )
            }
            11 -> {
                return onChangeSummaryDataTrafficWarningVisibleLive(
                    ViewModel = `object` as LiveData<Boolean?>?,
                    fieldId = fieldId
                )
            }
            12 -> {
                return onChangeSummaryDataFrozenSeasonFlagLive(
                    ViewModel = `object` as LiveData<Boolean?>?,
                    fieldId = fieldId
                )
            }
        }
        // Returning false tells the framework that nothing changed, so no rebind is requested.
        return false
    }

    /**
     * Handlers of this shape react only to fieldId 0, the LiveData value-change notification. They
     * set one bit from 0x1 up to 0x1000 and return true so that a rebind follows. Any other
     * fieldId is ignored and returns false.
     */
    private fun onChangeSummaryDataEventImagePathLive(
        ViewModel: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // The ViewModel argument is not read here. The bit alone records which LiveData changed,
        // and executeBindings() reads the value again.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataActionBarStateLive(
        ViewModel: LiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataMapScaleLive(
        ViewModel: LiveData<Float?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataEventNameLive(
        ViewModel: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataZoomLevelLive(
        ViewModel: LiveData<Float?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataWidgetAlphaLive(
        ViewModel: LiveData<Float?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataEventDetailItemsLive(
        ViewModel: LiveData<List<EventDetail>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataLoadingLive(
        ViewModel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataCongestionChartLive(
        ViewModel: LiveData<List<FireWorkPredictionData>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataEventSelectedLive(
        ViewModel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataHasCongestionChartLive(
        ViewModel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataTrafficWarningVisibleLive(
        ViewModel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeSummaryDataFrozenSeasonFlagLive(
        ViewModel: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Each setter stores its model, sets its own dirty bit, passes its property id to g and then
     * calls requestRebind().
     */
    override fun setHeaderData(HeaderData: TrafficViewModel?) {
        // Stores the model, marks bit 0x4000 so that only the currentPositionImageButton overlay
        // update runs, and notifies property id 14. That id is the same one setVariable() maps to
        // this setter.
        this.headerData = HeaderData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        // Property ids used by the setters match the cases in setVariable(): 14, 142, 74, 89, 143,
        // 75, 77 and 141.
        notifyPropertyChanged(14)
        requestRebind()
    }
    override fun setTopBannerData(TopBannerData: MapTypeViewModel?) {
        this.topBannerData = TopBannerData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }
    override fun setInfoData(InfoData: LiveCameraModel?) {
        this.infoData = InfoData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }
    override fun setTicketData(TicketData: MapSpotState?) {
        this.ticketData = TicketData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }
    override fun setChartData(ChartData: SoldaVioTouchModel?) {
        this.chartData = ChartData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(143)
        requestRebind()
    }
    override fun setMapData(MapData: SoldaVioPositionModel?) {
        this.mapData = MapData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }
    override fun setSummaryData(SummaryData: TyphoonEventViewModel?) {
        this.summaryData = SummaryData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(77)
        requestRebind()
    }
    /**
     * Kept only in this class. It is not read by executeBindings() and has no dirty bit.
     */
    private var timeDisplay: TimeDisplay? = null

    /**
     * Stores the value without marking dirty bits or requesting a rebind, so setting it alone does
     * not cause a pass.
     */
    override fun setTimeDisplay(timeDisplay: TimeDisplay?) {
        this.timeDisplay = timeDisplay
    }

    override fun setDetailData(DetailData: SoldaVioOptions?) {
        this.detailData = DetailData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Runs one binding pass. Every block below is gated by a mask that joins its own dirty bit
     * with 0x200000 (full rebind), and the summaryData-derived ones also with 0x2000. A change to
     * one LiveData therefore updates only its views, while replacing summaryData refreshes all of
     * them.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock means that a change arriving during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Local copies keep one model instance for the whole pass even if a setter replaces the
        // field meanwhile.
        val summaryData = this.summaryData
        val headerData = this.headerData
        val mapData = this.mapData
        val ticketData = this.ticketData
        val detailData = this.detailData
        val infoData = this.infoData
        val chartData = this.chartData
        val topBannerData = this.topBannerData
        // These defaults are what views receive when summaryData or a LiveData is null. Primitives
        // fall back to 0, 0.0f or false, and objects to null.
        var summaryDataMapScaleLiveGetValue = 0.0f
        var summaryDataZoomLevelLiveGetValue = 0.0f
        var summaryDataEventDetailItemsLiveGetValue: List<EventDetail>? = null
        var summaryDataLoading = false
        var summaryDataCongestionChartLiveGetValue: List<FireWorkPredictionData>? = null
        var summaryDataTrafficWarningVisibleLiveGetValue: Boolean? = null
        var summaryDataChartSelectionListener: EventSelectionHandler? = null
        var summaryDataEventImagePathLiveGetValue: String? = null
        var summaryDataActionBarStateLiveGetValue = 0
        var summaryDataTransitionCallback: TyphoonEventViewModel? = null
        var summaryDataEventNameLiveGetValue: String? = null
        var summaryDataItemListener: EventImageHandler? = null
        var summaryDataFrozenSeasonFlag = false
        var summaryDataLoadingLiveGetValue: Boolean? = null
        var summaryDataActionBarListener: BottomSheetBehavior.BottomSheetCallback? = null
        var summaryDataEventSelectedLiveGetValue: Boolean? = null
        var summaryDataHasCongestionChartLive: LiveData<*>? = null
        var summaryDataHasCongestionChartLiveGetValue: Boolean? = null
        var summaryDataWidgetAlphaLiveGetValue = 0.0f

        // 0x203fff covers bits 0x1 to 0x1000, the summaryData bit 0x2000 and the full-rebind bit,
        // so the LiveData reads below run only when something that summaryData drives may have
        // changed.
        if ((dirtyFlags and 0x203fffL) != 0L) {
            // The three listeners come from summaryData itself. They are read only when
            // summaryData was replaced or on a full rebind, matching the later block that installs
            // them.
            if ((dirtyFlags and 0x202000L) != 0L && summaryData != null) {
                summaryDataTransitionCallback = summaryData
                summaryDataActionBarListener = summaryData.actionBarListener
                summaryDataChartSelectionListener = summaryData.chartSelectionListener
            }
            // Mask 0x202001 fires on an image path change (0x1), a new summaryData (0x2000) or a
            // full rebind (0x200000).
            if ((dirtyFlags and 0x202001L) != 0L) {
                // A null summaryData passes null to updateLiveDataRegistration, and the image path stays null.
                val summaryDataEventImagePathLive = summaryData?.eventImagePathLive
                updateLiveDataRegistration(0, summaryDataEventImagePathLive)
                if (summaryDataEventImagePathLive != null) {
                    summaryDataEventImagePathLiveGetValue = summaryDataEventImagePathLive.value as String?
                }
            }
            // Every LiveData block follows one pattern: read the LiveData from summaryData, pass
            // it to updateLiveDataRegistration under its localFieldId, then read its current value.
            if ((dirtyFlags and 0x202002L) != 0L) {
                // sheetState is registered under index 1, which onFieldChange routes to bit 0x2.
                val summaryDataActionBarStateLive = summaryData?.sheetState
                updateLiveDataRegistration(1, summaryDataActionBarStateLive)
                // safeUnbox turns a null value into 0, so a missing sheet state is passed to
                // setBottomSheetState as 0.
                summaryDataActionBarStateLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataActionBarStateLive?.value as Int?)
            }
            if ((dirtyFlags and 0x202004L) != 0L) {
                val summaryDataMapScaleLive = summaryData?.mapScaleLive
                updateLiveDataRegistration(2, summaryDataMapScaleLive)
                summaryDataMapScaleLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataMapScaleLive?.value as Float?)
            }
            if ((dirtyFlags and 0x202008L) != 0L) {
                val summaryDataEventNameLive = summaryData?.eventNameLive
                updateLiveDataRegistration(3, summaryDataEventNameLive)
                if (summaryDataEventNameLive != null) {
                    summaryDataEventNameLiveGetValue = summaryDataEventNameLive.value as String?
                }
            }
            if ((dirtyFlags and 0x202010L) != 0L) {
                val summaryDataZoomLevelLive = summaryData?.zoomLevelLive
                updateLiveDataRegistration(4, summaryDataZoomLevelLive)
                summaryDataZoomLevelLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataZoomLevelLive?.value as Float?)
            }
            if ((dirtyFlags and 0x202020L) != 0L) {
                val summaryDataWidgetAlphaLive = summaryData?.contentAlpha
                updateLiveDataRegistration(5, summaryDataWidgetAlphaLive)
                summaryDataWidgetAlphaLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataWidgetAlphaLive?.value as Float?)
            }
            // itemListener is read together with the list, so the list items built later use the
            // listener from the same summaryData.
            if ((dirtyFlags and 0x202040L) != 0L) {
                var summaryDataEventDetailItemsLive: LiveData<*>? = null
                if (summaryData != null) {
                    summaryDataItemListener = summaryData.itemListener
                    summaryDataEventDetailItemsLive = summaryData.eventDetailItemsLive
                }
                updateLiveDataRegistration(6, summaryDataEventDetailItemsLive)
                if (summaryDataEventDetailItemsLive != null) {
                    summaryDataEventDetailItemsLiveGetValue = summaryDataEventDetailItemsLive.value as List<EventDetail>?
                }
            }
            // 0x202480 adds the hasCongestionChart bit 0x400 to the loading bit 0x80. A change of
            // either LiveData re-evaluates loading and, later, the prediction frame.
            val loadingDirtyFlags = dirtyFlags and 0x202480L
            if (loadingDirtyFlags != 0L) {
                val summaryDataLoadingLive = summaryData?.loadingLive
                updateLiveDataRegistration(7, summaryDataLoadingLive)
                if (summaryDataLoadingLive != null) {
                    summaryDataLoadingLiveGetValue = summaryDataLoadingLive.value as Boolean?
                }
                // Null loading counts as false. Exactly one of 0x800000 (loading) or 0x400000 (not
                // loading) is added to the local flags and only steers the prediction-frame logic
                // below. mDirtyFlags is not touched.
                summaryDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataLoadingLiveGetValue)
                if (loadingDirtyFlags != 0L) {
                    if (summaryDataLoading) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
            }
            // The congestion chart list is registered under index 8. A null LiveData leaves the
            // list null, and the chart block below then does nothing.
            if ((dirtyFlags and 0x202100L) != 0L) {
                val summaryDataCongestionChartLive = summaryData?.congestionChartLive
                updateLiveDataRegistration(8, summaryDataCongestionChartLive)
                if (summaryDataCongestionChartLive != null) {
                    summaryDataCongestionChartLiveGetValue =
                        summaryDataCongestionChartLive.value as List<FireWorkPredictionData>?
                }
            }
            if ((dirtyFlags and 0x202200L) != 0L) {
                val summaryDataEventSelectedLive = summaryData?.eventSelectedLive
                updateLiveDataRegistration(9, summaryDataEventSelectedLive)
                if (summaryDataEventSelectedLive != null) {
                    summaryDataEventSelectedLiveGetValue = summaryDataEventSelectedLive.value as Boolean?
                }
            }
            // hasCongestionChartLive is registered here under index 10 and again in the 0x400000
            // branch below. Both calls use the same index and the same summaryData property.
            if ((dirtyFlags and 0x202400L) != 0L) {
                summaryDataHasCongestionChartLive = summaryData?.hasCongestionChartLive
                updateLiveDataRegistration(10, summaryDataHasCongestionChartLive)
                if (summaryDataHasCongestionChartLive != null) {
                    summaryDataHasCongestionChartLiveGetValue = summaryDataHasCongestionChartLive.value as Boolean?
                }
            }
            if ((dirtyFlags and 0x202800L) != 0L) {
                val summaryDataTrafficWarningVisibleLive = summaryData?.trafficWarningVisibleLive
                updateLiveDataRegistration(11, summaryDataTrafficWarningVisibleLive)
                if (summaryDataTrafficWarningVisibleLive != null) {
                    summaryDataTrafficWarningVisibleLiveGetValue = summaryDataTrafficWarningVisibleLive.value as Boolean?
                }
            }
            // 0x203000 joins the frozen-season bit 0x1000 with the summaryData bit and the
            // full-rebind bit.
            if ((dirtyFlags and 0x203000L) != 0L) {
                val summaryDataFrozenSeasonFlagLive = summaryData?.frozenSeasonFlagLive
                updateLiveDataRegistration(12, summaryDataFrozenSeasonFlagLive)
                // Null becomes false, which later gives the image frame a top radius of 0.
                summaryDataFrozenSeasonFlag = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataFrozenSeasonFlagLive?.value as Boolean?)
            }
        }
        // Each non-summary model has one bit. The mask joins it with full rebind; for example,
        // 0x208000 is mapData's 0x8000 plus 0x200000.
        val headerDataDirtyFlags = dirtyFlags and 0x204000L
        val mapDataDirtyFlags = dirtyFlags and 0x208000L
        val ticketDataDirtyFlags = dirtyFlags and 0x210000L
        val detailDataDirtyFlags = dirtyFlags and 0x220000L
        val infoDataDirtyFlags = dirtyFlags and 0x240000L
        val chartDataDirtyFlags = dirtyFlags and 0x280000L
        val topBannerDataDirtyFlags = dirtyFlags and 0x300000L
        // The prediction frame is visible while loading, otherwise when a congestion chart is available
        var predictionFrameVisible: Boolean
        // Runs only when loading was found false in this pass. In that case the frame's visibility
        // equals hasCongestionChartLive, and a null value counts as false.
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (summaryData != null) {
                summaryDataHasCongestionChartLive = summaryData.hasCongestionChartLive
            }
            updateLiveDataRegistration(10, summaryDataHasCongestionChartLive)
            if (summaryDataHasCongestionChartLive != null) {
                summaryDataHasCongestionChartLiveGetValue = summaryDataHasCongestionChartLive.value as Boolean?
            }
            predictionFrameVisible = androidx.databinding.ViewDataBinding.safeUnbox(summaryDataHasCongestionChartLiveGetValue)
        } else {
            predictionFrameVisible = false
        }
        // Same mask as the loading block. When loading is true the frame is forced visible,
        // otherwise the value from the branch above stays. For example, loading false with a chart
        // gives visible, and loading false with no chart gives hidden.
        val predictionFrameDirtyFlags = dirtyFlags and 0x202480L
        if (predictionFrameDirtyFlags != 0L) {
            if (summaryDataLoading) {
                predictionFrameVisible = true
            }
        } else {
            predictionFrameVisible = false
        }
        // The click listener is attached only on a full rebind, because no other bit ever changes
        // it.
        if ((dirtyFlags and 0x200000L) != 0L) {
            headerImage.setOnClickListener(mCallback630)
        }
        // Installed whenever summaryData is replaced or on a full rebind: a chart selection
        // wrapper, a motion transition adapter and a bottom sheet callback. All three are built
        // from the current summaryData.
        if ((dirtyFlags and 0x202000L) != 0L) {
            val chart = congestionChart
            chart.setOnChartValueSelectedListener(ChartSelectionListener(chart, summaryDataChartSelectionListener!!))
            val layout = motionLayout
            layout.setTransitionListener(MotionTransitionAdapter(summaryDataTransitionCallback!!))
            chartPartsContainer.addBottomSheetCallback2(summaryDataActionBarListener!!)
        }
        // Rebuilds the whole chart each time the congestion list or summaryData changes. An empty
        // list still reaches this code and produces empty data sets.
        if ((dirtyFlags and 0x202100L) != 0L) {
            val chart = congestionChart
            if (summaryDataCongestionChartLiveGetValue != null) {
                val context = chart.context
                val predictionJamRatios = ArrayList<Float>()
                val pastJamRatios = ArrayList<Float>()
                val congestionLevels = ArrayList<EventCongestionLevel?>()
                // Null ratios become 0.0f, so every entry keeps its position. Bar i in both data
                // sets always refers to list item i.
                summaryDataCongestionChartLiveGetValue.forEachIndexed { _, data ->
                    val predictionJamRatio = data.predictionJamRatio ?: 0.0f
                    val pastJamRatio = data.pastJamRatio ?: 0.0f
                    predictionJamRatios.add(predictionJamRatio)
                    pastJamRatios.add(pastJamRatio)
                    congestionLevels.add(data.congestionLevel)
                }
                // The x value is the list index. For example, the third item becomes
                // BarEntry(2.0f, ratio).
                val predictionEntries = predictionJamRatios.mapIndexed { index, ratio -> BarEntry(index.toFloat(), ratio) }
                val predictionDataSet = BarDataSet(predictionEntries, "")
                val colors = ArrayList<Int>()
                // Each prediction bar takes its color from the congestion level at the same index.
                // This relies on congestionLevel being set for every entry.
                for (index in 0 until predictionDataSet.entryCount) {
                    colors.add(androidx.core.content.ContextCompat.getColor(context, (congestionLevels[index] as EventCongestionLevel).colorResId))
                }
                predictionDataSet.setColors(colors)
                predictionDataSet.setHighLightColor(
                    androidx.core.content.ContextCompat.getColor(context, R.color.firework_congestion_chart_bar_chart_highlight_color)
                )
                predictionDataSet.setDrawValues(false)
                val pastEntries = pastJamRatios.mapIndexed { index, ratio -> BarEntry(index.toFloat(), ratio) }
                val pastDataSet = BarDataSet(pastEntries, "")
                pastDataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.firework_congestion_chart_bar_chart_usual_day_color))
                pastDataSet.setDrawValues(false)
                // The prediction data set comes first and the usual-day data set second. Both are
                // placed into one BarData.
                val barData = BarData(listOf(predictionDataSet, pastDataSet))
                val predictionValues = summaryDataCongestionChartLiveGetValue.map { it.predictionJamRatio ?: 0.0f }
                val pastValues = summaryDataCongestionChartLiveGetValue.map { it.pastJamRatio ?: 0.0f }
                // Zero ratios are ignored when scaling the axis
                val maxJamRatio = (predictionValues + pastValues).filter { it != 0.0f }.maxOrNull() ?: 0.0f
                val minJamRatio = (predictionValues + pastValues).filter { it != 0.0f }.minOrNull() ?: 0.0f
                // For example, ratios 0.0, 0.2 and 0.35 give a maximum of 0.35 and a minimum of
                // 0.2, so the axis runs from 0.198 to 0.36. When every ratio is zero, both fall
                // back to 0.0, and the axis runs from -0.002 to 0.01.
                chart.axisLeft.setAxisMaximum(maxJamRatio + 0.01f)
                chart.axisLeft.setAxisMinimum(minJamRatio - 0.002f)
                chart.setData(barData)
                chart.setExtraOffsets(8.0f, 8.0f, 8.0f, 8.0f)
                // Refreshes the data and then the chart after the animation is set up, so the new
                // values are drawn.
                chart.animateXY(1000, 1000)
                (chart.getData() as BarData).notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
                // The hour value from DateFormat.HOUR.current(), as an Int, is handed to
                // ChartHighlightRunnable.
                val currentHour = DateFormat.HOUR.current().toInt()
                // The runnable is queued to run once just before the chart's next draw, after the
                // new data is in place.
                androidx.core.view.OneShotPreDrawListener.add(chart, ChartHighlightRunnable(chart, chart, barData, currentHour))
            }
        }
        if ((dirtyFlags and 0x202800L) != 0L) {
            setVisibleIf(recyclerViewContainer, summaryDataTrafficWarningVisibleLiveGetValue)
        }
        if ((dirtyFlags and 0x202010L) != 0L) {
            val layout = motionLayout
            // Maps zoom level to motion progress. Zoom 0.75 gives (0.75 - 0.5) / 0.5 = 0.5, zoom
            // 1.0 gives 1.0, and any zoom below 0.5 gives 0. No upper limit is applied here.
            val progress = summaryDataZoomLevelLiveGetValue - 0.5f
            if (progress < 0.0f) {
                layout.setProgress(0.0f)
            } else {
                layout.setProgress(progress / 0.5f)
            }
        }
        // A null or empty list leaves the adapter and its current items as they are.
        if ((dirtyFlags and 0x202040L) != 0L) {
            val view = recyclerView
            val listener = summaryDataItemListener!!
            val items: Collection<EventDetail>? = summaryDataEventDetailItemsLiveGetValue
            if (items != null && !items.isEmpty()) {
                // The adapter and the divider decoration are created together on the first
                // non-empty list. Later lists reuse both, so the decoration is added only once.
                if (view.adapter == null) {
                    view.adapter = GroupAdapter<RecyclerView.ViewHolder>()
                    val context = view.context
                    val marginXLarge = R.dimen.navi_parts_margin_xlarge
                    view.addItemDecoration(DividerItemDecoration(context, marginXLarge, marginXLarge, R.color.divider_white_30))
                }
                val adapter = view.adapter as GroupAdapter<*>
                // Each EventDetail subtype maps to one list item. The Empty and Images items get
                // the listener read earlier from the same summaryData.
                val detailItems = items.mapIndexed { _, item ->
                    when (item) {
                        is EventDetail.EventDetailSummary -> SummaryItem(item.title, item.value)
                        is EventDetail.EventDetailSection -> SectionTitleItem(item.title)
                        is EventDetail.EventDetailDescription -> DescriptionItem(item.value)
                        is EventDetail.Empty -> MemberPromoteItem(ActionLambda(listener))
                        is EventDetail.EventDetailMarginItem -> MarginItem(item.shouldShowDivider)
                        is EventDetail.EventDetailImages -> ImageListItem(item.imageUrls, ImageListClickHandler(listener, item))
                        is EventDetail.Loading -> NoDataItem()
                    }
                }
                val groups = ArrayList(detailItems)
                // update() is given the full new list of items, so the adapter's contents follow
                // the latest LiveData value.
                adapter.update(groups)
            }
        }
        if ((dirtyFlags and 0x203000L) != 0L) {
            val frame = roundTopImageFrame
            // invalidate() is needed so the frame redraws with the new radius.
            frame.topRadius = if (summaryDataFrozenSeasonFlag) 12.0f else 0.0f
            frame.invalidate()
        }
        if ((dirtyFlags and 0x202008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, summaryDataEventNameLiveGetValue)
        }
        if ((dirtyFlags and 0x202200L) != 0L) {
            setVisibleIf(coordinatorLayout, summaryDataEventSelectedLiveGetValue)
        }
        // The same contentAlpha value goes to all four widget setters and to the root alpha of the
        // time view.
        if ((dirtyFlags and 0x202020L) != 0L) {
            mapCompassView!!.setRotation(summaryDataWidgetAlphaLiveGetValue)
            zoomControllerView!!.setZoomLevel(summaryDataWidgetAlphaLiveGetValue)
            orbisChangeImageButton!!.setScale(summaryDataWidgetAlphaLiveGetValue)
            liveCameraChangeImageButton!!.setProgress(summaryDataWidgetAlphaLiveGetValue)
            // The alpha is applied only when the build SDK reported by data binding is 11 or
            // higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                trafficMapVicsTimeView!!.root.setAlpha(summaryDataWidgetAlphaLiveGetValue)
            }
        }
        // topBannerData goes to three widgets, and currentPositionImageButton receives it through
        // two setters.
        if (topBannerDataDirtyFlags != 0L) {
            mapCompassView!!.setCameraState(topBannerData)
            zoomControllerView!!.setZoomInfo(topBannerData)
            currentPositionImageButton!!.setRouteInfo(topBannerData)
            currentPositionImageButton!!.setSlideInfo(topBannerData)
        }
        if (mapDataDirtyFlags != 0L) {
            mapCompassView!!.setMapState(mapData)
        }
        if (chartDataDirtyFlags != 0L) {
            zoomControllerView!!.setZoomState(chartData)
        }
        if (detailDataDirtyFlags != 0L) {
            trafficMapVicsTimeView!!.setWeatherState(detailData)
        }
        // Applies the visibility worked out above only when loading, hasCongestionChart,
        // summaryData or full rebind bits are set.
        if (predictionFrameDirtyFlags != 0L) {
            setVisibleIf(predictionFrame, predictionFrameVisible)
        }
        // The usage guide follows hasCongestionChartLive directly and is not affected by the
        // loading state.
        if ((dirtyFlags and 0x202400L) != 0L) {
            setVisibleIf(usageGuideText, summaryDataHasCongestionChartLiveGetValue)
        }
        // 0x202080 uses only the loading bit, unlike the prediction frame's mask.
        if ((dirtyFlags and 0x202080L) != 0L) {
            setVisibleIf(loadingProgressBar, summaryDataLoadingLiveGetValue)
        }
        if (ticketDataDirtyFlags != 0L) {
            orbisChangeImageButton!!.setScaleData(ticketData)
        }
        if (infoDataDirtyFlags != 0L) {
            liveCameraChangeImageButton!!.setItem(infoData)
        }
        if ((dirtyFlags and 0x202004L) != 0L) {
            currentPositionImageButton!!.setSliderValue(summaryDataMapScaleLiveGetValue)
        }
        if (headerDataDirtyFlags != 0L) {
            currentPositionImageButton!!.setOverlayInfo(headerData)
        }
        // A null image path still calls loadImageUrl, together with the no-image drawable as its
        // fallback.
        if ((dirtyFlags and 0x202001L) != 0L) {
            val imageView = thumbImageView
            imageView.loadImageUrl(
                summaryDataEventImagePathLiveGetValue,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.context, DrawableResources.event_detail_no_image),
                null
            )
        }
        // Applies the bottom sheet state read from sheetState, which is 0 when null.
        if ((dirtyFlags and 0x202002L) != 0L) {
            chartPartsContainer.setBottomSheetState(summaryDataActionBarStateLiveGetValue)
        }
        // Runs after every child setter above, so each included binding applies this pass's values
        // right away.
        executeBindingsOn(mapCompassView)
        executeBindingsOn(zoomControllerView)
        executeBindingsOn(trafficMapVicsTimeView)
        executeBindingsOn(orbisChangeImageButton)
        executeBindingsOn(liveCameraChangeImageButton)
        executeBindingsOn(currentPositionImageButton)
    }

    /**
     * Every click callback ends here. sourceId and the view are not read, and a null summaryData
     * makes the click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val currentSummaryData = summaryData
        if (currentSummaryData != null) {
            currentSummaryData.onActionButtonClick()
        }
    }

    /**
     * Maps each property id to its typed setter. The cast throws if the value has the wrong type,
     * and an unknown id returns false without changing anything.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setHeaderData(variable as TrafficViewModel?)
            142 -> setTopBannerData(variable as MapTypeViewModel?)
            74 -> setInfoData(variable as LiveCameraModel?)
            89 -> setTicketData(variable as MapSpotState?)
            143 -> setChartData(variable as SoldaVioTouchModel?)
            75 -> setMapData(variable as SoldaVioPositionModel?)
            77 -> setSummaryData(variable as TyphoonEventViewModel?)
            141 -> setDetailData(variable as SoldaVioOptions?)
            else -> return false
        }
        // True means the id belonged to this binding and its setter has already run.
        return true
    }
}
