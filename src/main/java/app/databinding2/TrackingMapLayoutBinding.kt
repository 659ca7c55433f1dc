/*
 * Binds a map screen: a chip row that switches the ordinary map overlay, nine included child
 * layouts, and a small progress indicator, all driven by thirteen bindable variables. Each setter
 * stores its variable, sets one bit in dirtyFlags and calls requestRebind. LiveData and
 * ObservableBoolean fields registered during executeBindings set their own low bits through
 * onFieldChange. executeBindings takes and clears those bits, recomputes only the blocks whose
 * masks intersect them, pushes variables into the children and then executes the children. Chip
 * clicks come back through _internalCallbackOnClick, which toggles the overlay on the road-map
 * view model and logs an event.
 */
package app.databinding2

import app.analytics.AnalyticsLogger
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sysazo.soldavio.view.map.widget.MapTypeChips
import kotlinx.coroutines.launch
import app.map2.AccidentSwitchViewModel
import app.map2.applyChipTint
import app.map2.FrozenRoadPeriodToaster
import app.map2.FrozenRoadViewModel
import app.map2.LiveCameraModel
import app.map2.MapPartsVisibility
import app.map2.MapSpotState
import app.map2.SoldaVioOptions
import app.map2.SoldaVioPositionModel
import app.map2.PeriodErrorToaster
import app.map2.RainfallSeekbarViewModel
import app.map2.ShowToastLambda
import app.map2.SnowDepthPeriodToaster
import app.map2.SoldaVioTouchModel
import app.map2.TimeDisplay
import app.map2.TrafficViewModel
import app.map2.TyphoonEventViewModel
import soldavio.OrdinaryMapType
import app.tracking.MapTypeViewModel
import binding.WidgetSmallProgressLayoutBinding
import com.sysazo.local.trafficmap.R

/** Binding that wires the map type chips and the included map layouts to their view models. */
class TrackingMapLayoutBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>,
) : MapControlsBindingBase(
    component,
    view,
    bindings[9] as CopyrightBinding,
    bindings[11] as WeatherMapBindingBase,
    bindings[7] as Chip,
    bindings[17] as EventDetailMainBinding,
    bindings[4] as Chip,
    bindings[16] as EventDetailFullBinding,
    bindings[5] as Chip,
    bindings[13] as BaseMapSettingsBinding,
    bindings[2] as Chip,
    bindings[12] as MapViewBindingBase,
    bindings[6] as Chip,
    bindings[14] as MapWidgetsBindingBase,
    bindings[19] as CoordinatorLayout,
    bindings[8] as FrameLayout,
    bindings[3] as Chip,
    bindings[15] as MapSheetBinding,
    bindings[1] as MapTypeChips,
), OnClickListener.Listener {

    /**
     * Public entry point. mapBindings walks the inflated tree and fills a 20-slot array using the
     * companion's include table and id table. The primary constructor then casts fixed slots to
     * pass to the base class: slot 1 to MapTypeChips, slots 2 to 7 to chips, slot 8 to the frame,
     * and slots 9 to 17 to included bindings.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 20, includedLayouts, viewsWithIds),
    )

    /**
     * Slot 0 of the mapped views, which is not passed to the base class. Its visibility follows
     * the buttonsVisible flag of mapTypeInfo.
     */
    private val rootLayout: ConstraintLayout
    /**
     * Slot 10, the progress include. It is nullable by type, but every use dereferences it with
     * !!, so the layout must always include it.
     */
    private val smallProgressBinding: WidgetSmallProgressLayoutBinding?

    private val clickListener6 = OnClickListener(this, 6)
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with its own id. executeBindings
     * gives id 1 to chipOrbis, 2 to chipVics, 3 to chipTraffic, 4 to chipLive, 5 to chipCurrent
     * and 6 to chipHomeMap, and the id picks the overlay to toggle.
     */
    private val clickListener5 = OnClickListener(this, 5)
    private val clickListener4 = OnClickListener(this, 4)
    private val clickListener3 = OnClickListener(this, 3)
    private val clickListener2 = OnClickListener(this, 2)
    private val clickListener1 = OnClickListener(this, 1)

    /**
     * Bitmask of pending work. Bits 0 to 24 are observed fields by local field id, bits 25 to 37
     * are the bindable variables, and bit 38 means invalidate all. Bits 39 to 44 are set only in
     * executeBindings' local copy to chain the loading checks. The field starts at all ones, so
     * hasPendingBindings is true until init's invalidateAll replaces it with bit 38.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Attaches each included binding as a contained child of this one and clears the tags that
     * mapBindings used to locate the bound views.
     */
    init {
        setContainedBinding(copyrightView)
        setContainedBinding(chipsHolder)
        chipHomeMap.setTag(null)
        setContainedBinding(chipHolder)
        chipTraffic.setTag(null)
        setContainedBinding(chipGroupHolder)
        chipLive.setTag(null)
        setContainedBinding(mapTypeHolder)

        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)

        smallProgressBinding = bindings[10] as WidgetSmallProgressLayoutBinding?
        setContainedBinding(smallProgressBinding)

        chipOrbis.setTag(null)
        setContainedBinding(roadMapHolder)
        chipCurrent.setTag(null)
        setContainedBinding(zoomHolder)
        frameLayout.setTag(null)
        chipVics.setTag(null)
        setContainedBinding(switchHolder)
        mapTypeChips.setTag(null)

        // Stores this binding on the root view under the data binding tag id, so it can be looked
        // up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Runs last, after every slot field is assigned, because it touches each child binding.
        invalidateAll()
    }

    /**
     * True when this binding has unprocessed bits or any of its nine child bindings reports
     * pending work. The local check reads the flags under the same lock the setters use.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L } ||
            copyrightView.hasPendingBindings() ||
            smallProgressBinding!!.hasPendingBindings() ||
            chipsHolder.hasPendingBindings() ||
            roadMapHolder.hasPendingBindings() ||
            mapTypeHolder.hasPendingBindings() ||
            zoomHolder.hasPendingBindings() ||
            switchHolder.hasPendingBindings() ||
            chipGroupHolder.hasPendingBindings() ||
            chipHolder.hasPendingBindings()

    override fun invalidateAll() {
        // Assigns rather than ORs. Bit 38 (0x4000000000) alone is enough, because every mask
        // tested in executeBindings includes it, except the loading-chain bits 39 to 44, which are
        // derived there from it.
        synchronized(this) { dirtyFlags = 274877906944L }
        copyrightView.invalidateAll()
        smallProgressBinding!!.invalidateAll()
        chipsHolder.invalidateAll()
        roadMapHolder.invalidateAll()
        mapTypeHolder.invalidateAll()
        zoomHolder.invalidateAll()
        switchHolder.invalidateAll()
        chipGroupHolder.invalidateAll()
        chipHolder.invalidateAll()
        requestRebind()
    }

    /**
     * Maps local field id n to bit 1 shl n. For example, id 13 (chipResourceLive) becomes 0x2000,
     * the bit executeBindings tests before updating the checked chip. Ids above 24 are never
     * registered here and return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChange(fieldId, 0x1L)
        1 -> onChange(fieldId, 0x2L)
        2 -> onChange(fieldId, 0x4L)
        3 -> onChange(fieldId, 0x8L)
        4 -> onChange(fieldId, 0x10L)
        5 -> onChange(fieldId, 0x20L)
        6 -> onChange(fieldId, 0x40L)
        7 -> onChange(fieldId, 0x80L)
        8 -> onChange(fieldId, 0x100L)
        9 -> onChange(fieldId, 0x200L)
        10 -> onChange(fieldId, 0x400L)
        11 -> onChange(fieldId, 0x800L)
        12 -> onChange(fieldId, 0x1000L)
        13 -> onChange(fieldId, 0x2000L)
        14 -> onChange(fieldId, 0x4000L)
        15 -> onChange(fieldId, 0x8000L)
        16 -> onChange(fieldId, 0x10000L)
        17 -> onChange(fieldId, 0x20000L)
        18 -> onChange(fieldId, 0x40000L)
        19 -> onChange(fieldId, 0x80000L)
        20 -> onChange(fieldId, 0x100000L)
        21 -> onChange(fieldId, 0x200000L)
        22 -> onChange(fieldId, 0x400000L)
        23 -> onChange(fieldId, 0x800000L)
        24 -> onChange(fieldId, 0x1000000L)
        else -> false
    }

    // Marks the flag dirty only when the whole observable changed (field id 0).
    private fun onChange(fieldId: Int, flag: Long): Boolean {
        // A true result tells the framework a rebind is needed; any other field id leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or flag }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to all nine children as well, so LiveData they register is observed
     * under the same lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        copyrightView.setLifecycleOwner(lifecycleOwner)
        smallProgressBinding!!.setLifecycleOwner(lifecycleOwner)
        chipsHolder.setLifecycleOwner(lifecycleOwner)
        roadMapHolder.setLifecycleOwner(lifecycleOwner)
        mapTypeHolder.setLifecycleOwner(lifecycleOwner)
        zoomHolder.setLifecycleOwner(lifecycleOwner)
        switchHolder.setLifecycleOwner(lifecycleOwner)
        chipGroupHolder.setLifecycleOwner(lifecycleOwner)
        chipHolder.setLifecycleOwner(lifecycleOwner)
    }

    override fun setMapTypeState(mapPartsVisibility: MapPartsVisibility?) {
        this.mapTypeState = mapPartsVisibility
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 28) }
        notifyPropertyChanged(12)
        requestRebind()
    }

    /**
     * Dispatches chip clicks by listener id. Each case does nothing when roadMapState is null,
     * toggles between its overlay and NONE, and logs one event under a fixed category with an ON
     * or OFF label chosen from the new state.
     */
    override fun _internalCallbackOnClick(changeImageViewId: Int, callbackArg_0: View?) {
        val logger = AnalyticsLogger
        when (changeImageViewId) {
            1 -> run {
                val vm = roadMapState ?: return@run
                // Example: if RAIN_FALL is showing, a tap sets NONE and logs the OFF label; from
                // NONE or any other overlay, the tap selects RAIN_FALL.
                val newState = if (vm.mapType == OrdinaryMapType.RAIN_FALL) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.RAIN_FALL
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) "\u96e8\u96f2\u30de\u30c3\u30d7OFF" else "\u96e8\u96f2\u30de\u30c3\u30d7ON",
                )
            }
            2 -> run {
                val vm = roadMapState ?: return@run
                // Only an explicit false blocks the toggle; a null LiveData value does not equal
                // false, so the overlay still switches. When blocked, a toast coroutine is
                // launched on the view model's scope and nothing is set or logged.
                if (vm.typhoonSeasonFlagLive.value == false) {
                    vm.viewModelScope.launch { ShowToastLambda(vm).invoke() }
                    return@run
                }
                val newState = if (vm.mapType == OrdinaryMapType.TYPHOON) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.TYPHOON
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) "\u53f0\u98a8\u30de\u30c3\u30d7OFF" else "\u53f0\u98a8\u30de\u30c3\u30d7ON",
                )
            }
            // Like the rain-fall case, the flood toggle has no season check.
            3 -> run {
                val vm = roadMapState ?: return@run
                val newState = if (vm.mapType == OrdinaryMapType.FLOOD) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.FLOOD
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) "\u51a0\u6c34\u30de\u30c3\u30d7OFF" else "\u51a0\u6c34\u30de\u30c3\u30d7ON",
                )
            }
            4 -> run {
                val vm = roadMapState ?: return@run
                // Same gate as the typhoon case, using the frozen-season flag and its own toaster.
                if (vm.frozenSeasonFlagLive.value == false) {
                    val scope = vm.viewModelScope
                    scope.launch { FrozenRoadPeriodToaster(vm).show() }
                    return@run
                }
                val newState = if (vm.mapType == OrdinaryMapType.FROZEN_ROAD) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.FROZEN_ROAD
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) {
                        "\u51cd\u7d50\u4e88\u6e2c\u30de\u30c3\u30d7OFF"
                    } else {
                        "\u51cd\u7d50\u4e88\u6e2c\u30de\u30c3\u30d7ON"
                    },
                )
            }
            5 -> run {
                val vm = roadMapState ?: return@run
                // The snow-depth gate reads setTyphoonList, the same LiveData that executeBindings
                // uses as snowDepthActive for this chip's tint.
                if (vm.setTyphoonList.value == false) {
                    val scope = vm.viewModelScope
                    scope.launch { SnowDepthPeriodToaster(vm).show() }
                    return@run
                }
                val newState = if (vm.mapType == OrdinaryMapType.SNOW_DEPTH) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.SNOW_DEPTH
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) "\u7a4d\u96ea\u30de\u30c3\u30d7OFF" else "\u7a4d\u96ea\u30de\u30c3\u30d7ON",
                )
            }
            6 -> run {
                val vm = roadMapState ?: return@run
                // The event gate reads rainySeasonFlagLive, which executeBindings also uses as
                // eventActive for chipHomeMap's tint.
                if (vm.rainySeasonFlagLive.value == false) {
                    val scope = vm.viewModelScope
                    scope.launch { PeriodErrorToaster(vm).show() }
                    return@run
                }
                val newState = if (vm.mapType == OrdinaryMapType.EVENT) {
                    OrdinaryMapType.NONE
                } else {
                    OrdinaryMapType.EVENT
                }
                vm.setMapType(newState)
                logger.logEvent(
                    "\u4e00\u822c\u5730\u56f3",
                    if (newState == OrdinaryMapType.NONE) {
                        "\u30a4\u30d9\u30f3\u30c8\u30de\u30c3\u30d7OFF"
                    } else {
                        "\u30a4\u30d9\u30f3\u30c8\u30de\u30c3\u30d7ON"
                    },
                )
            }
        }
    }

    /**
     * Bit 26 fans the value out to seven children, under a different setter name in some of them.
     */
    override fun setCompassState(compassState: TrafficViewModel?) {
        this.compassState = compassState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 26) }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setAccidentInfo(accidentInfo: AccidentSwitchViewModel?) {
        this.accidentInfo = accidentInfo
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 29) }
        notifyPropertyChanged(26)
        requestRebind()
    }

    override fun setVicsTimeInfo(vicsTimeInfo: FrozenRoadViewModel?) {
        this.vicsTimeInfo = vicsTimeInfo
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 33) }
        notifyPropertyChanged(27)
        requestRebind()
    }

    override fun setTrafficInfo(trafficInfo: LiveCameraModel?) {
        this.trafficInfo = trafficInfo
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 31) }
        notifyPropertyChanged(74)
        requestRebind()
    }

    override fun setZoomState(zoomState: SoldaVioPositionModel?) {
        this.zoomState = zoomState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 27) }
        notifyPropertyChanged(75)
        requestRebind()
    }

    /**
     * Bit 32 is in every mask derived from roadMapState, so replacing the view model re-reads and
     * re-registers all of its LiveData in the next pass.
     */
    override fun setRoadMapState(roadMapState: TyphoonEventViewModel?) {
        this.roadMapState = roadMapState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 32) }
        notifyPropertyChanged(77)
        requestRebind()
    }

    override fun setLiveState(liveState: MapSpotState?) {
        this.liveState = liveState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 34) }
        notifyPropertyChanged(89)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes the pending bits and clears them in one locked step. A setter called during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Variables are copied into locals once, so every block in this pass sees the same values.
        val frozenRoadMap = this.frozenRoadMap
        val compassState = this.compassState
        val zoomState = this.zoomState
        val mapTypeState = this.mapTypeState
        val accidentInfo = this.accidentInfo
        val orbisState = this.orbisState
        val trafficInfo = this.trafficInfo
        val roadMapState = this.roadMapState
        val vicsTimeInfo = this.vicsTimeInfo
        val liveState = this.liveState
        val trafficState = this.trafficState
        val currentPosition = this.currentPosition
        val mapTypeInfo = this.mapTypeInfo
        var rainFallSelected = false
        var weatherLoading = false
        var weatherLoadingValue: Boolean? = null
        var checkedChipId: Int? = null
        var eventLoading = false
        var typhoonSelected = false
        var typhoonActive = false
        var snowDepthSelected = false
        var snowDepthActive = false
        var eventLoadingValue: Boolean? = null
        var loading = false
        var eventActive = false
        var eventSelected = false
        var frozenRoadSelected = false
        var eventChipEnabled = false
        var frozenRoadActive = false
        var floodSelected = false
        var weatherLoadingLive: LiveData<*>? = null
        var eventLoadingLive: LiveData<*>? = null
        var weatherChipsEnabled = false
        // Union of every roadMapState LiveData mask below. All those reads are skipped when none
        // of their bits, bit 32 or bit 38 is set.
        if ((dirtyFlags and 0x41014b7793L) != 0L) {
            // Mask 0x4100000011 is bits 0 and 4 (the two typhoon LiveData), 32 (roadMapState) and
            // 38 (invalidate all). Registering under local ids 0 and 4 makes later emissions set
            // those same bits through onFieldChange.
            if ((dirtyFlags and 0x4100000011L) != 0L) {
                val typhoonSelectedLive: LiveData<*>? = roadMapState?.typhoonSelectedLive
                val typhoonActiveLive: LiveData<*>? = roadMapState?.typhoonSeasonFlagLive
                updateLiveDataRegistration(0, typhoonSelectedLive)
                updateLiveDataRegistration(4, typhoonActiveLive)
                typhoonSelected = ViewDataBinding.safeUnbox(typhoonSelectedLive?.value as Boolean?)
                typhoonActive = ViewDataBinding.safeUnbox(typhoonActiveLive?.value as Boolean?)
            }
            // setTyphoonList feeds snowDepthActive here. A null view model or a null value unboxes
            // to false.
            if ((dirtyFlags and 0x4100004080L) != 0L) {
                val snowDepthActiveLive: LiveData<*>? = roadMapState?.setTyphoonList
                val snowDepthSelectedLive: LiveData<*>? = roadMapState?.snowDepthSelectedLive
                updateLiveDataRegistration(7, snowDepthActiveLive)
                updateLiveDataRegistration(14, snowDepthSelectedLive)
                snowDepthActive = ViewDataBinding.safeUnbox(snowDepthActiveLive?.value as Boolean?)
                snowDepthSelected = ViewDataBinding.safeUnbox(snowDepthSelectedLive?.value as Boolean?)
            }
            if ((dirtyFlags and 0x4100000100L) != 0L) {
                val rainFallSelectedLive: LiveData<*>? = roadMapState?.rainFallSelectedLive
                updateLiveDataRegistration(8, rainFallSelectedLive)
                rainFallSelected = ViewDataBinding.safeUnbox(rainFallSelectedLive?.value as Boolean?)
            }
            // Mask 0x4100020200 covers bits 9 and 17, the ids the two event LiveData are
            // registered under.
            if ((dirtyFlags and 0x4100020200L) != 0L) {
                val eventSelectedLive: LiveData<*>? = roadMapState?.eventSelectedLive
                val eventActiveLive: LiveData<*>? = roadMapState?.rainySeasonFlagLive
                updateLiveDataRegistration(9, eventSelectedLive)
                updateLiveDataRegistration(17, eventActiveLive)
                eventSelected = ViewDataBinding.safeUnbox(eventSelectedLive?.value as Boolean?)
                eventActive = ViewDataBinding.safeUnbox(eventActiveLive?.value as Boolean?)
            }
            // Starts a short-circuit OR over four loading LiveData (ids 1, 10, 12 and 24), reading
            // each one only while the ones before it are false. Bits 41 to 44 steer the chain in
            // the local copy: for example, loadingLive false sets bit 41, which makes the
            // mapLoadingLive block run.
            val loadingFlags = dirtyFlags and 0x4101001402L
            if (loadingFlags != 0L) {
                val loadingLive: LiveData<*>? = roadMapState?.loadingLive
                updateLiveDataRegistration(10, loadingLive)
                loading = ViewDataBinding.safeUnbox(loadingLive?.value as Boolean?)
                if (loadingFlags != 0L) {
                    // Bit 42 marks loading as true and bit 41 as false; only bit 41 is tested
                    // later.
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x40000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000000L
                    }
                }
            }
            // weatherLoadingValue is kept so the later chain step can reuse it when the view model
            // is null.
            if ((dirtyFlags and 0x4100001000L) != 0L) {
                weatherLoadingLive = roadMapState?.weatherLoadingLive
                updateLiveDataRegistration(12, weatherLoadingLive)
                weatherLoadingValue = weatherLoadingLive?.value as Boolean?
                weatherLoading = ViewDataBinding.safeUnbox(weatherLoadingValue)
                // The five weather chips are enabled only while weatherLoadingLive is not true.
                weatherChipsEnabled = ViewDataBinding.safeUnbox(!weatherLoading)
            }
            // Left null when the view model or its value is null, which later clears the chip
            // group's selection.
            if ((dirtyFlags and 0x4100002000L) != 0L) {
                val checkedChipIdLive: LiveData<*>? = roadMapState?.chipResourceLive
                updateLiveDataRegistration(13, checkedChipIdLive)
                checkedChipId = checkedChipIdLive?.value as Int?
            }
            if ((dirtyFlags and 0x4100010000L) != 0L) {
                val floodSelectedLive: LiveData<*>? = roadMapState?.floodSelectedLive
                updateLiveDataRegistration(16, floodSelectedLive)
                floodSelected = ViewDataBinding.safeUnbox(floodSelectedLive?.value as Boolean?)
            }
            // Mask 0x4100480000 covers bits 19 and 22, the frozen-road selected and season
            // LiveData.
            if ((dirtyFlags and 0x4100480000L) != 0L) {
                val frozenRoadSelectedLive: LiveData<*>? = roadMapState?.frozenRoadSelectedLive
                val frozenRoadActiveLive: LiveData<*>? = roadMapState?.frozenSeasonFlagLive
                updateLiveDataRegistration(19, frozenRoadSelectedLive)
                updateLiveDataRegistration(22, frozenRoadActiveLive)
                frozenRoadSelected = ViewDataBinding.safeUnbox(frozenRoadSelectedLive?.value as Boolean?)
                frozenRoadActive = ViewDataBinding.safeUnbox(frozenRoadActiveLive?.value as Boolean?)
            }
            // congestionLoadingLive sets eventChipEnabled for chipHomeMap and is also the last
            // step of the loading chain.
            if ((dirtyFlags and 0x4101000000L) != 0L) {
                eventLoadingLive = roadMapState?.congestionLoadingLive
                updateLiveDataRegistration(24, eventLoadingLive)
                eventLoadingValue = eventLoadingLive?.value as Boolean?
                eventLoading = ViewDataBinding.safeUnbox(eventLoadingValue)
                eventChipEnabled = ViewDataBinding.safeUnbox(!eventLoading)
            }
        }
        // With a null mapTypeInfo, rootVisible ends up false and zoomHolderVisible true, because
        // of the negation below.
        var zoomHolderVisible = false
        var rootVisible = false
        if ((dirtyFlags and 0x6000100004L) != 0L) {
            if ((dirtyFlags and 0x6000000004L) != 0L) {
                val authenticated: ObservableBoolean? = mapTypeInfo?.authenticated
                updateRegistration(2, authenticated)
                // frameLayout is shown only when authenticated is not true; a null view model or
                // field yields true, so the frame is visible.
                zoomHolderVisible = !(authenticated?.get() ?: false)
            }
            if ((dirtyFlags and 0x6000100000L) != 0L) {
                val mapVisible: ObservableBoolean? = mapTypeInfo?.buttonsVisible
                updateRegistration(20, mapVisible)
                rootVisible = mapVisible?.get() ?: false
            }
        }
        // anyLoading becomes loading OR mapLoadingLive.
        var anyLoading = false
        // Runs only when loadingLive was false (bit 41), so mapLoadingLive is observed only while
        // it can change the result.
        if ((dirtyFlags and 0x20000000000L) != 0L) {
            val mapLoadingLive: LiveData<*>? = roadMapState?.mapLoadingLive
            updateLiveDataRegistration(1, mapLoadingLive)
            anyLoading = ViewDataBinding.safeUnbox(mapLoadingLive?.value as Boolean?)
        }
        // Same mask as the loading block. A false anyLoading sets bit 39, which makes the next
        // block read weatherLoadingLive.
        val mapLoadingFlags = dirtyFlags and 0x4101001402L
        if (mapLoadingFlags != 0L) {
            if (loading) {
                anyLoading = true
            }
            if (mapLoadingFlags != 0L) {
                if (anyLoading) {
                    dirtyFlags = dirtyFlags or 0x10000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000000000L
                }
            }
        } else {
            anyLoading = false
        }
        // Re-reads weatherLoadingLive from the current view model, falling back to the value saved
        // earlier when the view model is null.
        if ((dirtyFlags and 0x8000000000L) != 0L) {
            if (roadMapState != null) {
                weatherLoadingLive = roadMapState.weatherLoadingLive
            }
            updateLiveDataRegistration(12, weatherLoadingLive)
            weatherLoading = ViewDataBinding.safeUnbox(
                if (weatherLoadingLive != null) weatherLoadingLive.value as Boolean? else weatherLoadingValue,
            )
        }
        // weatherLoading becomes anyLoading OR weatherLoadingLive; false sets bit 43, so
        // congestionLoadingLive is checked next.
        val weatherLoadingFlags = dirtyFlags and 0x4101001402L
        if (weatherLoadingFlags != 0L) {
            if (anyLoading) {
                weatherLoading = true
            }
            if (weatherLoadingFlags != 0L) {
                if (weatherLoading) {
                    dirtyFlags = dirtyFlags or 0x100000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000000000L
                }
            }
        } else {
            // Outside the loading mask the flag is reset, so progressShown stays false;
            // weatherChipsEnabled was already computed and is unaffected.
            weatherLoading = false
        }
        // Last link: reads congestionLoadingLive only if every earlier loading source was false.
        if ((dirtyFlags and 0x80000000000L) != 0L) {
            if (roadMapState != null) {
                eventLoadingLive = roadMapState.congestionLoadingLive
            }
            updateLiveDataRegistration(24, eventLoadingLive)
            eventLoading = ViewDataBinding.safeUnbox(
                if (eventLoadingLive != null) eventLoadingLive.value as Boolean? else eventLoadingValue,
            )
        }
        // Worked case: loadingLive false and mapLoadingLive true give anyLoading true, force
        // weatherLoading true, and make progressShown true without congestionLoadingLive being
        // re-read. All four false gives false.
        val progressFlags = dirtyFlags and 0x4101001402L
        val progressShown = if (progressFlags != 0L) (if (weatherLoading) true else eventLoading) else false
        // From here on, each block pushes values only when its source bits are set. Every mask
        // includes bit 38, so invalidateAll refreshes all of them.
        if ((dirtyFlags and 0x4010000000L) != 0L) {
            copyrightView.setCopyrightInfo(mapTypeState)
        }
        // compassState goes to all seven chip and map children; the setter name differs per child
        // binding class, so each call must match what that child declares.
        if ((dirtyFlags and 0x4004000000L) != 0L) {
            chipsHolder.setCompassState(compassState)
            chipHolder.setHeaderData(compassState)
            chipGroupHolder.setHeaderData(compassState)
            mapTypeHolder.setCompassListener(compassState)
            roadMapHolder.setCompassState(compassState)
            zoomHolder.setCompassState(compassState)
            switchHolder.setOverlay(compassState)
        }
        if ((dirtyFlags and 0x4080000000L) != 0L) {
            chipsHolder.setTrafficInfo(trafficInfo)
            chipHolder.setInfoData(trafficInfo)
            chipGroupHolder.setInfoData(trafficInfo)
            mapTypeHolder.setZoomStateValue(trafficInfo)
            roadMapHolder.setTrafficInfo(trafficInfo)
            zoomHolder.setTrafficInfo(trafficInfo)
            switchHolder.setRoute(trafficInfo)
        }
        if ((dirtyFlags and 0x4008000000L) != 0L) {
            chipsHolder.setZoomState(zoomState)
            chipHolder.setMapData(zoomState)
            chipGroupHolder.setMapData(zoomState)
            mapTypeHolder.setOrbisListener(zoomState)
            roadMapHolder.setZoomState(zoomState)
            zoomHolder.setZoomState(zoomState)
            switchHolder.setSpot(zoomState)
        }
        if ((dirtyFlags and 0x4100000000L) != 0L) {
            chipsHolder.setRoadMapState(roadMapState)
            chipHolder.setSummaryData(roadMapState)
            chipGroupHolder.setRoadMapState(roadMapState)
            mapTypeHolder.setLiveCameraListener(roadMapState)
            roadMapHolder.setRoadMapState(roadMapState)
            zoomHolder.setRoadMapState(roadMapState)
            switchHolder.setTab(roadMapState)
        }
        if ((dirtyFlags and 0x4400000000L) != 0L) {
            chipsHolder.setLiveState(liveState)
            chipHolder.setTicketData(liveState)
            chipGroupHolder.setTicketData(liveState)
            mapTypeHolder.setPositionListener(liveState)
            roadMapHolder.setLiveState(liveState)
            zoomHolder.setLiveState(liveState)
            switchHolder.setWeather(liveState)
        }
        // orbisState reaches six children; chipGroupHolder is not given it.
        if ((dirtyFlags and 0x4040000000L) != 0L) {
            chipsHolder.setTimeDisplay(orbisState)
            chipHolder.setTimeDisplay(orbisState)
            mapTypeHolder.setTimeDisplay(orbisState)
            roadMapHolder.setTimeDisplay(orbisState)
            zoomHolder.setOrbisState(orbisState)
            switchHolder.setTimeDisplay(orbisState)
        }
        if ((dirtyFlags and 0x6000000000L) != 0L) {
            chipsHolder.setMapTypeInfo(mapTypeInfo)
            chipHolder.setTopBannerData(mapTypeInfo)
            chipGroupHolder.setTopBannerData(mapTypeInfo)
            mapTypeHolder.setMapListener(mapTypeInfo)
            roadMapHolder.setMapTypeInfo(mapTypeInfo)
            zoomHolder.setMapTypeInfo(mapTypeInfo)
            switchHolder.setSheet(mapTypeInfo)
        }
        if ((dirtyFlags and 0x5000000000L) != 0L) {
            chipsHolder.setCurrentPosition(currentPosition)
            chipHolder.setDetailData(currentPosition)
            chipGroupHolder.setDetailData(currentPosition)
            mapTypeHolder.setVicsListener(currentPosition)
            roadMapHolder.setCurrentPosition(currentPosition)
            zoomHolder.setCurrentPosition(currentPosition)
            switchHolder.setVics(currentPosition)
        }
        // chipHomeMap is disabled while congestionLoadingLive is true.
        if ((dirtyFlags and 0x4101000000L) != 0L) {
            chipHomeMap.setEnabled(eventChipEnabled)
        }
        // Listeners are attached only on invalidateAll (bit 38), since the listener objects never
        // change.
        if ((dirtyFlags and 0x4000000000L) != 0L) {
            chipHomeMap.setOnClickListener(clickListener6)
            chipTraffic.setOnClickListener(clickListener3)
            chipLive.setOnClickListener(clickListener4)
            chipOrbis.setOnClickListener(clickListener1)
            chipCurrent.setOnClickListener(clickListener5)
            chipVics.setOnClickListener(clickListener2)
        }
        // applyChipTint takes (active, selected). The flood and rain-fall chips pass true for
        // active because they have no season flag, matching their ungated click cases.
        if ((dirtyFlags and 0x4100020200L) != 0L) {
            chipHomeMap.applyChipTint(eventActive, eventSelected)
        }
        if ((dirtyFlags and 0x4100001000L) != 0L) {
            chipTraffic.setEnabled(weatherChipsEnabled)
            chipLive.setEnabled(weatherChipsEnabled)
            chipOrbis.setEnabled(weatherChipsEnabled)
            chipCurrent.setEnabled(weatherChipsEnabled)
            chipVics.setEnabled(weatherChipsEnabled)
        }
        if ((dirtyFlags and 0x4100010000L) != 0L) {
            chipTraffic.applyChipTint(true, floodSelected)
        }
        if ((dirtyFlags and 0x4100480000L) != 0L) {
            chipLive.applyChipTint(frozenRoadActive, frozenRoadSelected)
        }
        if ((dirtyFlags and 0x4200000000L) != 0L) {
            mapTypeHolder.setRainfallListener(vicsTimeInfo)
        }
        if ((dirtyFlags and 0x4020000000L) != 0L) {
            mapTypeHolder.setZoomListener(accidentInfo)
        }
        // The mask is bit 20 (buttonsVisible), bit 37 (mapTypeInfo) and bit 38, so a change to the
        // flag alone updates the root without rebinding the children.
        if ((dirtyFlags and 0x6000100000L) != 0L) {
            setVisibleIf(rootLayout, rootVisible)
        }
        // Progress is shown when any of the four loading sources is true.
        if (progressFlags != 0L) {
            smallProgressBinding!!.setIsLoading(progressShown)
        }
        if ((dirtyFlags and 0x4100000100L) != 0L) {
            chipOrbis.applyChipTint(true, rainFallSelected)
        }
        if ((dirtyFlags and 0x4800000000L) != 0L) {
            roadMapHolder.setVicsTimeInfo(trafficState)
        }
        if ((dirtyFlags and 0x4100004080L) != 0L) {
            chipCurrent.applyChipTint(snowDepthActive, snowDepthSelected)
        }
        // frozenRoadMap reaches only four children.
        if ((dirtyFlags and 0x4002000000L) != 0L) {
            chipsHolder.setFrozenRoadMap(frozenRoadMap)
            roadMapHolder.setFrozenRoadMap(frozenRoadMap)
            mapTypeHolder.setTimeListener(frozenRoadMap)
            zoomHolder.setFrozenRoadMap(frozenRoadMap)
        }
        // Bit 2 is the authenticated ObservableBoolean and bit 37 its view model.
        if ((dirtyFlags and 0x6000000004L) != 0L) {
            setVisibleIf(frameLayout, zoomHolderVisible)
        }
        if ((dirtyFlags and 0x4100000011L) != 0L) {
            chipVics.applyChipTint(typhoonActive, typhoonSelected)
        }
        // Bit 13 is chipResourceLive. The ids it emits are passed straight to ChipGroup.check, so
        // they must be chip view ids inside mapTypeChips.
        if ((dirtyFlags and 0x4100002000L) != 0L) {
            // Checks the chip with the given id, or clears the selection when there is none.
            val chipGroup: ChipGroup = mapTypeChips
            val currentChipId = chipGroup.checkedChipId
            // Example: current 5 and wanted 5 leaves the group untouched, while a wanted null
            // always clears it.
            if (checkedChipId == null || currentChipId != checkedChipId) {
                if (checkedChipId == null) {
                    chipGroup.clearCheck()
                } else {
                    chipGroup.check(checkedChipId)
                }
            }
        }
        // Children run after this binding has pushed its values into them, so those values take
        // effect in this same pass (executeBindingsOn: a contained child's executePendingBindings
        // would go up to this binding, which is executing, and request another pass every frame).
        executeBindingsOn(copyrightView)
        executeBindingsOn(smallProgressBinding!!)
        executeBindingsOn(chipsHolder)
        executeBindingsOn(roadMapHolder)
        executeBindingsOn(mapTypeHolder)
        executeBindingsOn(zoomHolder)
        executeBindingsOn(switchHolder)
        executeBindingsOn(chipGroupHolder)
        executeBindingsOn(chipHolder)
    }

    /**
     * Bit 35 updates only roadMapHolder, through setVicsTimeInfo.
     */
    override fun setTrafficState(trafficState: RainfallSeekbarViewModel?) {
        this.trafficState = trafficState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 35) }
        notifyPropertyChanged(95)
        requestRebind()
    }

    override fun setFrozenRoadMap(frozenRoadMap: SoldaVioTouchModel?) {
        this.frozenRoadMap = frozenRoadMap
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 25) }
        notifyPropertyChanged(115)
        requestRebind()
    }

    override fun setOrbisState(orbisState: TimeDisplay?) {
        this.orbisState = orbisState
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 30) }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Bit 37 also feeds the two visibility blocks and re-registers the authenticated and
     * buttonsVisible observables.
     */
    override fun setMapTypeInfo(mapTypeInfo: MapTypeViewModel?) {
        this.mapTypeInfo = mapTypeInfo
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 37) }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * Bit 36 fans the value out to seven children.
     */
    override fun setCurrentPosition(currentPosition: SoldaVioOptions?) {
        this.currentPosition = currentPosition
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 36) }
        notifyPropertyChanged(143)
        requestRebind()
    }

    companion object {
        /**
         * Twenty slots, matching the count passed to mapBindings.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(20)
        private val viewsWithIds: SparseIntArray

        init {
            // Declares the includes under slot 0, the root. Each layout name pairs with the slot
            // and layout resource at the same position, so slots 9 to 17 hold the child bindings
            // the constructor casts.
            includedLayouts.setIncludes(
                0,
                arrayOf(
                    "widget_copyright_view",
                    "widget_small_progress_layout",
                    "tracking_map_default_layout",
                    "tracking_map_rain_fall_layout",
                    "tracking_map_frozen_road_layout",
                    "tracking_map_snow_depth_layout",
                    "tracking_map_typhoon_layout",
                    "tracking_map_flood_layout",
                    "tracking_map_fire_work_layout",
                ),
                intArrayOf(9, 10, 11, 12, 13, 14, 15, 16, 17),
                intArrayOf(
                    R.layout.widget_copyright_view,
                    R.layout.widget_small_progress_layout,
                    R.layout.tracking_map_default_layout,
                    R.layout.tracking_map_rain_fall_layout,
                    R.layout.tracking_map_frozen_road_layout,
                    R.layout.tracking_map_snow_depth_layout,
                    R.layout.tracking_map_typhoon_layout,
                    R.layout.tracking_map_flood_layout,
                    R.layout.tracking_map_fire_work_layout,
                ),
            )
            // Indices 18 and 19 follow the includes. bindings[19] is cast to CoordinatorLayout in the
            // primary constructor.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.weather_chips_area, 18)
            viewsWithIds.put(R.id.toast_anchor, 19)
        }
    }

    /**
     * Routes a generic variable id to its typed setter. The cast throws if the value has the wrong
     * type, and unknown ids return false so callers can tell the variable is not declared here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            12 -> setMapTypeState(variable as MapPartsVisibility?)
            14 -> setCompassState(variable as TrafficViewModel?)
            26 -> setAccidentInfo(variable as AccidentSwitchViewModel?)
            27 -> setVicsTimeInfo(variable as FrozenRoadViewModel?)
            74 -> setTrafficInfo(variable as LiveCameraModel?)
            75 -> setZoomState(variable as SoldaVioPositionModel?)
            77 -> setRoadMapState(variable as TyphoonEventViewModel?)
            89 -> setLiveState(variable as MapSpotState?)
            95 -> setTrafficState(variable as RainfallSeekbarViewModel?)
            115 -> setFrozenRoadMap(variable as SoldaVioTouchModel?)
            141 -> setOrbisState(variable as TimeDisplay?)
            142 -> setMapTypeInfo(variable as MapTypeViewModel?)
            143 -> setCurrentPosition(variable as SoldaVioOptions?)
            else -> return false
        }
        return true
    }
}
