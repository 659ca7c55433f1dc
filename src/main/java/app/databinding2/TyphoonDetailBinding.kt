/*
 * Binds the typhoon detail sheet. The root is a coordinator layout, and a bottom-sheet container
 * inside it holds tabs, a progress bar, a view pager and seven included child bindings. Each typed
 * setter stores a model, sets one bit in mDirtyFlags and requests a rebind. LiveData read from the
 * tab model report changes through onFieldChange, which sets bits 0x1 to 0x80. executeBindings
 * takes and clears the flags, recomputes only the values whose masks match, pushes them into views
 * and children, and then runs the children's pending bindings. Bit 0x10000, set by invalidateAll,
 * is in every mask and forces a full pass.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.Nullable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import binding.BottomSheetThumbBinding
import app.map.res.DrawableResources
import com.sysazo.local.trafficmap.R
import app.map.res.ResourceIds
import app.map2.LiveCameraModel
import app.map2.MapSpotState
import app.tracking.MapTypeViewModel
import app.map2.SoldaVioOptions
import app.map2.SoldaVioTouchModel
import app.map2.BottomSheetStateHandler
import app.map2.TimeDisplay
import app.map2.TrafficViewModel
import app.map2.TyphoonEventViewModel
import app.map2.SoldaVioPositionModel
import app.ui.bindings.addBottomSheetCallback2
import app.ui.bindings.setBottomSheetState
import app.ui.bindings.setVisibleIf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.widget.BottomSheetViewPager
import com.sysazo.local.trafficmap.widget.LockableBottomSheetBehavior

/**
 * The superclass receives binding slots 3, 5, 4 and 14 in that order. Slots 6 to 12 hold the
 * included bindings. Slots 13 and 14 are the views that sViewsWithIds finds by id, and 0 to 2 are
 * the root and its two LinearLayouts.
 */
class TyphoonDetailBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : MapSheetBinding(
    _bindingComponent, _root, bindings[3] as LinearLayout, bindings[5] as ProgressBar,
    bindings[4] as TabLayout, bindings[14] as BottomSheetViewPager
) {
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0 is the root view. executeBindings shows or hides it from the tab model's
     * typhoonDetailVisibleLive.
     */
    @JvmField
    val rootLayout: CoordinatorLayout

    /**
     * The included bindings are typed nullable, but every method here dereferences them with !!,
     * so each include must be present in the inflated layout.
     */
    @JvmField
    val compassBinding: MapCompassBinding?

    @JvmField
    val zoomControllerBinding: ZoomControlBinding?

    @JvmField
    val vicsTimeBinding: VicsTimeBindingBase?

    @JvmField
    val orbisChangeButtonBinding: ScaleBinding?

    @JvmField
    val liveCameraChangeButtonBinding: SliderBinding?

    @JvmField
    val currentPositionButtonBinding: ProgressSliderBinding?

    @JvmField
    val bottomSheetThumbBinding: BottomSheetThumbBinding?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the binding tags that mapBindings used to locate views and registers each include. It
     * also tags the root with this binding so the binding can be found from the view. All of this
     * happens before invalidateAll schedules the first pass.
     */
    init {
        rootLayout = bindings[0] as CoordinatorLayout
        rootLayout.setTag(null)
        val container = bindings[1] as LinearLayout
        container.setTag(null)
        // setContainedBinding ties each child to this binding, so the child's rebinds are driven
        // from this one.
        compassBinding = bindings[6] as MapCompassBinding?
        setContainedBinding(compassBinding)
        zoomControllerBinding = bindings[7] as ZoomControlBinding?
        setContainedBinding(zoomControllerBinding)
        vicsTimeBinding = bindings[8] as VicsTimeBindingBase?
        setContainedBinding(vicsTimeBinding)
        val rootControl = bindings[2] as LinearLayout
        rootControl.setTag(null)
        orbisChangeButtonBinding = bindings[9] as ScaleBinding?
        setContainedBinding(orbisChangeButtonBinding)
        liveCameraChangeButtonBinding = bindings[10] as SliderBinding?
        setContainedBinding(liveCameraChangeButtonBinding)
        currentPositionButtonBinding = bindings[11] as ProgressSliderBinding?
        setContainedBinding(currentPositionButtonBinding)
        bottomSheetThumbBinding = bindings[12] as BottomSheetThumbBinding?
        setContainedBinding(bottomSheetThumbBinding)
        // The superclass views carried binding tags too and are cleared the same way.
        this.container.setTag(null)
        this.progressBar.setTag(null)
        this.tabLayout.setTag(null)
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // mDirtyFlags started as -1L. invalidateAll replaces it with only 0x10000, which every
        // mask in executeBindings contains.
        invalidateAll()
    }

    /**
     * Sets only the full-refresh bit 0x10000, which drops any partial bits because that bit covers
     * them all. It then invalidates each child and schedules a pass. executeBindings takes the
     * same lock when it reads and clears the flags.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L
        }
        compassBinding!!.invalidateAll()
        zoomControllerBinding!!.invalidateAll()
        vicsTimeBinding!!.invalidateAll()
        orbisChangeButtonBinding!!.invalidateAll()
        liveCameraChangeButtonBinding!!.invalidateAll()
        currentPositionButtonBinding!!.invalidateAll()
        bottomSheetThumbBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * The binding counts as pending if it has any dirty bit of its own or if any child has pending
     * work. The lock covers only the read of its own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (compassBinding!!.hasPendingBindings()) {
            return true
        }
        if (zoomControllerBinding!!.hasPendingBindings()) {
            return true
        }
        if (vicsTimeBinding!!.hasPendingBindings()) {
            return true
        }
        if (orbisChangeButtonBinding!!.hasPendingBindings()) {
            return true
        }
        if (liveCameraChangeButtonBinding!!.hasPendingBindings()) {
            return true
        }
        if (currentPositionButtonBinding!!.hasPendingBindings()) {
            return true
        }
        if (bottomSheetThumbBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local ids 0 to 7 are the slots passed to updateLiveDataRegistration in executeBindings, and
     * id n sets bit 1 shl n. For example, a change on the sheet-state LiveData (id 3) sets 0x8.
     * When a handler returns true, ViewDataBinding requests a rebind; an unknown id returns false
     * and schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSheetTypDetailVisibleLive(
                    data as LiveData<Boolean>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeSheetTypLoadingLive(
                    data as LiveData<Boolean>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeSheetTypCurrentPositionAlphaLive(
                    data as LiveData<Float>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeSheetTypBottomSheetStateLive(data as LiveData<Int>?, fieldId)
            }
            4 -> {
                return onChangeSheetTypWidgetAlphaLive(data as LiveData<Float>?, fieldId)
            }
            5 -> {
                return onChangeSheetTypHideDisabledLive(
                    data as LiveData<Boolean>?,
                    fieldId
                )
            }
            6 -> {
                return onChangeSheetTypTabLabelsLive(data as LiveData<List<String>>?, fieldId)
            }
            7 -> {
                return onChangeSheetTypLockedLive(data as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeSheetTypDetailVisibleLive(
        sheetTypDetailVisibleLive: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks the detail-visibility bit 0x1; any other field id returns false.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypLoadingLive(
        sheetTypLoadingLive: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Same rule for the loading LiveData, bit 0x2.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypCurrentPositionAlphaLive(
        sheetTypCurrentPositionAlphaLive: LiveData<Float>?,
        fieldId: Int
    ): Boolean {
        // Same rule for scrimAlpha, bit 0x4, which feeds the current-position button's slider
        // value.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypBottomSheetStateLive(
        sheetTypBottomSheetStateLive: LiveData<Int>?,
        fieldId: Int
    ): Boolean {
        // Same rule for sheetState, bit 0x8, which feeds setBottomSheetState.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypWidgetAlphaLive(
        sheetTypWidgetAlphaLive: LiveData<Float>?,
        fieldId: Int
    ): Boolean {
        // Same rule for bottomSheetAlpha, bit 0x10, which fans out to five children.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypHideDisabledLive(
        sheetTypHideDisabledLive: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Same rule for hideDisabledLive, bit 0x20, which is inverted into hideable.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypTabLabelsLive(
        sheetTypTabLabelsLive: LiveData<List<String>>?,
        fieldId: Int
    ): Boolean {
        // Same rule for the tab labels, bit 0x40, which rebuilds the tabs.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSheetTypLockedLive(
        sheetTypLockedLive: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Same rule for isMotionPlaying, bit 0x80, which drives locking.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * super handles this binding's own LiveData observers. Each include gets the same owner, so
     * their observers follow one lifecycle.
     */
    override fun setLifecycleOwner(@Nullable lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        compassBinding!!.setLifecycleOwner(lifecycleOwner)
        zoomControllerBinding!!.setLifecycleOwner(lifecycleOwner)
        vicsTimeBinding!!.setLifecycleOwner(lifecycleOwner)
        orbisChangeButtonBinding!!.setLifecycleOwner(lifecycleOwner)
        liveCameraChangeButtonBinding!!.setLifecycleOwner(lifecycleOwner)
        currentPositionButtonBinding!!.setLifecycleOwner(lifecycleOwner)
        bottomSheetThumbBinding!!.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Bit 0x400. executeBindings reads this.overlay into the local named weather and passes it to
     * the current-position button's setOverlayInfo.
     */
    override fun setOverlay(@Nullable SheetTyp: TrafficViewModel?) {
        this.overlay = SheetTyp
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }


    /**
     * Bit 0x100 is in every mask that reads from this model. Replacing the model therefore
     * re-reads all eight LiveData, re-registers their observers and re-adds the bottom-sheet
     * callback.
     */
    override fun setTab(@Nullable Tab: TyphoonEventViewModel?) {
        this.tab = Tab
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(77)
        requestRebind()
    }


    /**
     * Bit 0x200. this.weather is read into the local named tab and goes to setScaleData on
     * orbisChangeButtonBinding.
     */
    override fun setWeather(@Nullable Weather: MapSpotState?) {
        this.weather = Weather
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }


    /**
     * Bit 0x1000. this.route is read into the local named vics and goes to
     * liveCameraChangeButtonBinding.setItem.
     */
    override fun setRoute(@Nullable Route: LiveCameraModel?) {
        this.route = Route
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }


    /**
     * Bit 0x800. this.vics is read into the local named route and goes to
     * vicsTimeBinding.setWeatherState.
     */
    override fun setVics(@Nullable Vics: SoldaVioOptions?) {
        this.vics = Vics
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }


    /**
     * Bit 0x2000, which goes to zoomControllerBinding.setZoomState.
     */
    override fun setZoom(@Nullable Zoom: SoldaVioTouchModel?) {
        this.zoom = Zoom
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(143)
        requestRebind()
    }


    /**
     * Bit 0x8000. this.spot is read into the local named sheet and goes to
     * compassBinding.setMapState.
     */
    override fun setSpot(@Nullable Spot: SoldaVioPositionModel?) {
        this.spot = Spot
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }


    private var timeDisplay: TimeDisplay? = null

    override fun setTimeDisplay(@Nullable timeDisplay: TimeDisplay?) {
        this.timeDisplay = timeDisplay
    }

    /**
     * Bit 0x4000. this.sheet is read into the local named spot, which the comment in
     * executeBindings traces.
     */
    override fun setSheet(@Nullable Sheet: MapTypeViewModel?) {
        this.sheet = Sheet
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * Snapshots and clears the flags under the lock. A change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The locals pair with the fields by position, not by name: sheetTyp is this.tab, spot is
        // this.sheet, sheet is this.spot, and so on. Each setter's comment gives the pairing.
        val sheetTyp = this.tab
        val tab = this.weather
        val weather = this.overlay
        val route = this.vics
        val vics = this.route
        val zoom = this.zoom
        val spot = this.sheet
        val sheet = this.spot
        // These are the defaults used when the tab model or a LiveData value is null: 0 for the
        // alphas and the sheet state, false for the flags and null for the labels.
        var widgetAlpha = 0.0f
        var currentPositionAlpha = 0.0f
        var detailVisible: Boolean? = null
        var loading: Boolean? = null
        var bottomSheetState = 0
        var hideable = false
        var tabLabels: List<String>? = null
        var locked = false
        var sheetStateCallback: BottomSheetStateHandler? = null
        // 0x101ff covers the eight LiveData bits, the tab model bit 0x100 and full refresh. Each
        // inner test adds one LiveData bit; for example, 0x10104 fires on a full refresh, a new
        // tab model or a scrimAlpha change.
        if ((dirtyFlags and 0x101ffL) != 0L) {
            if ((dirtyFlags and 0x10100L) != 0L && sheetTyp != null) {
                // read sheetTyp.bottomSheetStateHandler
                sheetStateCallback = sheetTyp.bottomSheetStateHandler
            }
            if ((dirtyFlags and 0x10101L) != 0L) {
                // read sheetTyp.typhoonDetailVisibleLive
                val detailVisibleLive = sheetTyp?.typhoonDetailVisibleLive
                // Moves observer slot 0 to the current LiveData, or drops it when the LiveData is
                // null. Later value changes then come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, detailVisibleLive)
                detailVisible = detailVisibleLive?.value
            }
            if ((dirtyFlags and 0x10102L) != 0L) {
                // read sheetTyp.loadingLive
                val loadingLive = sheetTyp?.loadingLive
                updateLiveDataRegistration(1, loadingLive)
                loading = loadingLive?.value
            }
            if ((dirtyFlags and 0x10104L) != 0L) {
                // read sheetTyp.scrimAlpha
                val currentPositionAlphaLive = sheetTyp?.scrimAlpha
                updateLiveDataRegistration(2, currentPositionAlphaLive)
                // safeUnbox turns a null value into 0f.
                currentPositionAlpha = ViewDataBinding.safeUnbox(currentPositionAlphaLive?.value)
            }
            if ((dirtyFlags and 0x10108L) != 0L) {
                // read sheetTyp.sheetState
                val bottomSheetStateLive = sheetTyp?.sheetState
                updateLiveDataRegistration(3, bottomSheetStateLive)
                // A null sheet state unboxes to 0.
                bottomSheetState = ViewDataBinding.safeUnbox(bottomSheetStateLive?.value)
            }
            if ((dirtyFlags and 0x10110L) != 0L) {
                // read sheetTyp.bottomSheetAlpha
                val widgetAlphaLive = sheetTyp?.bottomSheetAlpha
                updateLiveDataRegistration(4, widgetAlphaLive)
                widgetAlpha = ViewDataBinding.safeUnbox(widgetAlphaLive?.value)
            }
            if ((dirtyFlags and 0x10120L) != 0L) {
                // read sheetTyp.hideDisabledLive
                val hideDisabledLive = sheetTyp?.hideDisabledLive
                updateLiveDataRegistration(5, hideDisabledLive)
                // The value is inverted: true in hideDisabledLive gives hideable false, and a null
                // value unboxes to false and so gives hideable true.
                hideable = ViewDataBinding.safeUnbox(
                    !ViewDataBinding.safeUnbox(hideDisabledLive?.value)
                )
            }
            if ((dirtyFlags and 0x10140L) != 0L) {
                // read sheetTyp.typhoonLabelsLive
                val tabLabelsLive = sheetTyp?.typhoonLabelsLive
                updateLiveDataRegistration(6, tabLabelsLive)
                tabLabels = tabLabelsLive?.value
            }
            if ((dirtyFlags and 0x10180L) != 0L) {
                // read sheetTyp.isMotionPlaying
                val lockedLive = sheetTyp?.isMotionPlaying
                updateLiveDataRegistration(7, lockedLive)
                // A null isMotionPlaying unboxes to false, which leaves the sheet unlocked.
                locked = ViewDataBinding.safeUnbox(lockedLive?.value)
            }
        }
        if ((dirtyFlags and 0x10101L) != 0L) {
            setVisibleIf(rootLayout, detailVisible)
        }
        // Bit 0x4000 is set by setSheet. The same model goes to the compass, the zoom control and
        // both setters of the current-position button.
        if ((dirtyFlags and 0x14000L) != 0L) {
            compassBinding!!.setCameraState(spot)
            zoomControllerBinding!!.setZoomInfo(spot)
            currentPositionButtonBinding!!.setRouteInfo(spot)
            currentPositionButtonBinding.setSlideInfo(spot)
        }
        if ((dirtyFlags and 0x18000L) != 0L) {
            compassBinding!!.setMapState(sheet)
        }
        // On bit 0x10 or a full refresh, the single bottomSheetAlpha value (0 when null) goes to
        // five children through their differently named setters.
        if ((dirtyFlags and 0x10110L) != 0L) {
            compassBinding!!.setRotation(widgetAlpha)
            // The zoom control takes widget alpha through setZoomLevel. ZoomControlBindingImpl applies
            // that value with setAlphaVisibility.
            zoomControllerBinding!!.setZoomLevel(widgetAlpha)
            orbisChangeButtonBinding!!.setScale(widgetAlpha)
            liveCameraChangeButtonBinding!!.setProgress(widgetAlpha)
            // View.setAlpha exists only from API level 11 onward.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                vicsTimeBinding!!.root.setAlpha(widgetAlpha)
            }
        }
        if ((dirtyFlags and 0x12000L) != 0L) {
            zoomControllerBinding!!.setZoomState(zoom)
        }
        if ((dirtyFlags and 0x10800L) != 0L) {
            vicsTimeBinding!!.setWeatherState(route)
        }
        if ((dirtyFlags and 0x10200L) != 0L) {
            orbisChangeButtonBinding!!.setScaleData(tab)
        }
        if ((dirtyFlags and 0x11000L) != 0L) {
            liveCameraChangeButtonBinding!!.setItem(vics)
        }
        if ((dirtyFlags and 0x10400L) != 0L) {
            currentPositionButtonBinding!!.setOverlayInfo(weather)
        }
        // scrimAlpha, which is 0 when null, goes to the current-position button through
        // setSliderValue.
        if ((dirtyFlags and 0x10104L) != 0L) {
            currentPositionButtonBinding!!.setSliderValue(currentPositionAlpha)
        }
        // isMotionPlaying drives both the thumb binding's locked state and the container
        // behavior's lock.
        if ((dirtyFlags and 0x10180L) != 0L) {
            bottomSheetThumbBinding!!.setLocked(locked)
            // only a lockable behavior can be locked
            val lockableBehavior =
                BottomSheetBehavior.from(container) as? LockableBottomSheetBehavior<*>
            if (lockableBehavior != null) {
                lockableBehavior.isLocked = locked
            }
        }
        if ((dirtyFlags and 0x10120L) != 0L) {
            // BottomSheetBehavior.from throws unless the container's layout params carry a
            // BottomSheetBehavior.
            BottomSheetBehavior.from(container).setHideable(hideable)
        }
        if ((dirtyFlags and 0x10100L) != 0L) {
            // Runs on a full refresh or when the tab model is replaced, and passes that model's
            // bottomSheetStateHandler.
            container.addBottomSheetCallback2(sheetStateCallback!!)
        }
        if ((dirtyFlags and 0x10108L) != 0L) {
            // Applies sheetState, which is 0 when the LiveData or its value is null.
            container.setBottomSheetState(bottomSheetState)
        }
        if ((dirtyFlags and 0x10102L) != 0L) {
            setVisibleIf(progressBar, loading)
        }
        if ((dirtyFlags and 0x10140L) != 0L) {
            // rebuild the tabs from the labels and select the first one
            val tabs = tabLayout
            tabs.removeAllTabs()
            if (tabLabels != null) {
                for (label in tabLabels) {
                    val newTab = tabs.newTab()
                    newTab.setText(label)
                    tabs.addTab(newTab)
                }
            }
            tabs.selectTab(tabs.getTabAt(0), true)
            // Picks the background from the label count. [A] gives common_tab_layout, while [A,
            // B], an empty list or null gives common_tab_background_layout.
            tabs.setBackgroundResource(
                if (tabLabels != null && tabLabels.size == 1) DrawableResources.common_tab_layout
                else DrawableResources.common_tab_background_layout
            )
        }
        // The included bindings run after their setters above, so values pushed in this pass take
        // effect at once (through executeBindingsOn, as a contained child's executePendingBindings
        // would ask this executing binding for another pass every frame).
        executeBindingsOn(compassBinding!!)
        executeBindingsOn(zoomControllerBinding!!)
        executeBindingsOn(vicsTimeBinding!!)
        executeBindingsOn(orbisChangeButtonBinding!!)
        executeBindingsOn(liveCameraChangeButtonBinding!!)
        executeBindingsOn(currentPositionButtonBinding!!)
        executeBindingsOn(bottomSheetThumbBinding!!)
    }

    /**
     * Static layout description that mapBindings reads to find which views hold includes and which
     * views are located by resource id.
     */
    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 1 holds three includes stored at slots 6 to 8 in the order given. The names,
            // slots and layout ids are matched by position and must stay aligned.
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "widget_map_compass_view",
                    "widget_zoom_controller_view",
                    "widget_traffic_map_vics_time"
                ),
                intArrayOf(6, 7, 8),
                intArrayOf(
                    R.layout.widget_map_compass_view,
                    R.layout.widget_zoom_controller_view,
                    R.layout.widget_traffic_map_vics_time
                )
            )
            // Slot 2 holds the three button includes at slots 9 to 11.
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "widget_orbis_change_image_button",
                    "widget_live_camera_change_image_button",
                    "widget_current_position_image_button"
                ),
                intArrayOf(9, 10, 11),
                intArrayOf(
                    R.layout.widget_orbis_change_image_button,
                    R.layout.widget_live_camera_change_image_button,
                    R.layout.widget_current_position_image_button
                )
            )
            // Slot 3, which is the first LinearLayout passed to the superclass, holds the thumb
            // include at slot 12.
            sIncludes.setIncludes(
                3,
                arrayOf("bottom_sheet_thumb"),
                intArrayOf(12),
                intArrayOf(
                    R.layout.bottom_sheet_thumb
                )
            )
            // These views are found by resource id instead of by binding tag. The summary area
            // goes to slot 13 and is not kept as a field; the view pager goes to slot 14 and is
            // handed to the superclass.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ResourceIds.typhoon_detail_summary_area, 13)
            sViewsWithIds.put(ResourceIds.typhoon_detail_viewpager, 14)
        }
    }

    /**
     * Returns false for every id, so models reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
