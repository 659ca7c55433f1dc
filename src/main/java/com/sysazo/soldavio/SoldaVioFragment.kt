/*
 * Hosts one of two child screens, a map or a tracking layout, in a single container and passes map
 * view events to two lists of listeners built in onViewCreated: presenters (FragmentItem) and
 * map-part view models (BaseViewModel). onCreate resolves the Kodein bindings and picks the
 * starting mode from the arguments, and switchMode swaps the child. Mode changes requested through
 * setCallback while the fragment is not resumed are parked in pendingMode and applied in onResume.
 * saveCurrentMode and restoreSavedMode hold one earlier mode across a temporary change. Events
 * that arrive before onViewCreated find both lists empty, and vicsTimeViewModel is still unset.
 */
package com.sysazo.soldavio

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.event.EventDetailNavigator
import app.event.SoldaVioInitCallback
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener.NTMapRequestType
import com.sysazo.local.trafficmap.data.event.EventCongestionSpot
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import com.sysazo.soldavio.presentation.map.SoldaVioMapFragment
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment
import app.engine.MapEngine
import app.guide.CarLocation
import java.util.Date
import kotlinx.coroutines.launch
import mapview.control.MapViewCallbacks
import app.traffic.TrackingMode
import soldavio.OrdinaryMapType
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.map.res.AuthViewModelFactory
import app.map.res.BasicViewModelFactory
import app.map.res.CacheViewModelFactory
import app.map.res.ClientViewModelFactory
import app.map.res.DefaultViewModelFactory
import app.map.res.DirectionConfig
import app.map.res.FragmentItemsRunnable
import com.sysazo.local.trafficmap.R
import app.map.res.MapDirectionViewModelFactory
import app.map.res.MapEngineSupplier
import app.map.res.MapIconAuthViewModelFactory
import app.map.res.MapIconViewModelFactory
import app.map.res.MapSettingViewModelFactory
import parts.MapStateProvider
import app.map.res.PlainViewModelFactory
import app.map.res.ResourceIds
import app.map.res.RouteSupplier
import app.map.res.ServiceViewModelFactory
import app.map.res.SettingsViewModelFactory
import app.map.res.StringResources
import app.color.MapPosition
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import app.model.AuthPreferences
import app.model.MapSpotIconPrefs
import app.model.MapDisplaySettings
import app.parts.FragmentItem
import app.tracking.MapTypeViewModel
import app.ui2.snack
import app.map2.AccidentSwitchViewModel
import app.map2.BaseViewModel
import app.map2.FrozenRoadViewModel
import app.map2.MapPartsVisibility
import app.map2.MapSpotState
import app.map2.LiveCameraModel
import app.map2.SoldaVioOptions
import app.map2.SoldaVioPositionModel
import app.map2.SoldaVioTouchModel
import app.map2.RainfallSeekbarViewModel
import app.map2.TimeDisplay
import app.map2.TrafficViewModel
import app.map2.TyphoonEventViewModel

/**
 * Hosts either the map or the tracking child fragment in soldavio_container and relays every map
 * callback to the registered presenters and view models; most handlers simply forward to each view
 * model in registration order.
 */
class SoldaVioFragment : Fragment(), MapViewCallbacks, KodeinAware {

    /**
     * Taken from the host activity in onViewCreated; while it is null, onMapPositionChanged
     * forwards nothing and onPositionUpdated stores a null date.
     */
    internal var dataSource: EventDetailNavigator? = null
    internal var settings: DirectionConfig? = null
    /**
     * Starts as TRACKING, so a first switchMode(TRACKING) returns at once and commits no child
     * fragment.
     */
    private var currentMode: NaviMode = NaviMode.TRACKING
    /**
     * A mode that setCallback asked for while the fragment was not resumed; onResume clears it
     * before switching, so it is applied once.
     */
    private var pendingMode: NaviMode? = null
    /**
     * Holds at most one mode; saveCurrentMode keeps the first value until restoreSavedMode
     * consumes and clears it.
     */
    private var savedMode: NaviMode? = null

    private lateinit var vicsTimeViewModel: SoldaVioOptions
    /**
     * Rebuilt in onViewCreated in a fixed order, map type entry first and engine entry second, and
     * the forEach dispatches below visit them in that order.
     */
    internal val presenters = ArrayList<FragmentItem>()
    /**
     * Registration order in onViewCreated is the order in which every forwarding loop reaches
     * these view models, and the filterIsInstance and firstOrNull lookups return the earliest
     * match.
     */
    private val mappartsViewModels: ArrayList<BaseViewModel> = arrayListOf()

    override val kodein by closestKodein()

    /**
     * The bindings declared with instance() are resolved when onCreate calls trigger(), so reading
     * them earlier fails.
     */
    override val kodeinTrigger = KodeinTrigger()

    internal val authenticationPref: AuthPreferences by instance()
    internal val mapIconSettingPref: MapSpotIconPrefs by instance()
    internal val applicationSettingPref: ApplicationSettingRepository by instance()
    internal val mapSettingPref: MapDisplaySettings by instance()

    /**
     * Records the new mode before committing the transaction, so a second call with the same mode
     * returns early even while the replace is still pending.
     */
    fun switchMode(newMode: NaviMode) {
        val oldMode = currentMode
        if (oldMode == newMode) return
        currentMode = newMode
        val containerId = ResourceIds.soldavio_container
        val childFragment = when (newMode) {
            NaviMode.MAP -> SoldaVioMapFragment()
            NaviMode.TRACKING -> SoldaVioTrackingFragment()
        }
        // The presenters list is searched for a MapTypeViewModel entry only when the fragment is
        // leaving TRACKING; in every other case map stays null.
        val map = if (oldMode == NaviMode.TRACKING) {
            presenters.firstOrNull { it is MapTypeViewModel }
        }else{
            null
        }
        if (map != null) {
            presenters.forEach {

            }
        }

        // replace removes whatever child is in the container. commit is asynchronous, so a caller
        // that needs the new child at once has to flush the transaction, as
        // onOrdinaryMapTypeChanged does.
        childFragmentManager.beginTransaction().run {
            replace(containerId, childFragment, null)
            commit()
        }
    }

    companion object {
        /**
         * The getter builds a new SoldaVioMapFragment on every read, so two reads never return the
         * same instance.
         */
        val mapFragment: SoldaVioMapFragment
            get() = SoldaVioMapFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the instance()-backed preferences.
        kodeinTrigger.trigger()
        // With non-null arguments that lack the key, Bundle.getInt returns 0. With null arguments
        // the value is null.
        val layoutTypeId = arguments?.getInt("BUNDLE_KEY_LAYOUT_TYPE_ID")
        // The mode is the entry whose value equals the argument, and MAP when none matches. For
        // example, an argument equal to TRACKING's value selects TRACKING, and because currentMode
        // already starts as TRACKING, switchMode then does nothing.
        val mode = NaviMode.values().firstOrNull { it.value == layoutTypeId } ?: NaviMode.MAP
        switchMode(mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_soldavio, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reads the field and clears it before switching, so a setCallback that runs during this
        // switch can park a new mode without it being lost.
        val mode = pendingMode
        if (mode != null) {
            pendingMode = null
            switchMode(mode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A child is added only when the container is empty, so a child that is already there,
        // such as one restored after recreation, is not stacked under a second map fragment.
        if (childFragmentManager.findFragmentById(ResourceIds.soldavio_container) == null) {
            childFragmentManager.beginTransaction().apply {
                add(ResourceIds.soldavio_container, mapFragment, null)
                commit()
            }
        }

        // The host activity must implement SoldaVioInitCallback, otherwise this cast throws
        // ClassCastException.
        dataSource = (activity as SoldaVioInitCallback).getEventDetailNavigator()
        settings = (activity as SoldaVioInitCallback).getDirectionConfig()
        // Each view recreation runs this method again on the same fragment instance. Clearing both
        // lists first keeps every listener from being registered twice.
        presenters.clear()
        mappartsViewModels.clear()
        presenters.add(
            FragmentItem.create(this, MapTypeViewModel::class.java, RouteSupplier(this))
        )

        presenters.add(
            FragmentItem.create(this, MapEngine::class.java, MapEngineSupplier(this))
        )

        // ViewModelProvider scoped to this fragment returns the existing instance for each class,
        // so after view recreation the list holds the same view models as before.
        mappartsViewModels.add(
            ViewModelProvider(this, MapDirectionViewModelFactory(this)).get(SoldaVioPositionModel::class.java)
        )
        // Also kept in its own field so setVicsTimeVisible and setTrafficEnabled (the VICS time
        // follows the traffic layer) reach it directly; calling either before this point throws
        // because the field is lateinit.
        val vicsTime = ViewModelProvider(this, SettingsViewModelFactory(this)).get(SoldaVioOptions::class.java)
        mappartsViewModels.add(vicsTime)
        vicsTimeViewModel = vicsTime
        mappartsViewModels.add(
            ViewModelProvider(this, PlainViewModelFactory()).get(SoldaVioTouchModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, DefaultViewModelFactory()).get(TimeDisplay::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, BasicViewModelFactory()).get(MapPartsVisibility::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, AuthViewModelFactory(this)).get(TyphoonEventViewModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, MapSettingViewModelFactory(this)).get(RainfallSeekbarViewModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, MapIconViewModelFactory(this)).get(LiveCameraModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, MapIconAuthViewModelFactory(this)).get(MapSpotState::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, ServiceViewModelFactory(this)).get(FrozenRoadViewModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, ClientViewModelFactory(this)).get(AccidentSwitchViewModel::class.java)
        )
        mappartsViewModels.add(
            ViewModelProvider(this, CacheViewModelFactory()).get(TrafficViewModel::class.java)
        )
    }

    override fun onChangeLatestDate(latestDate: Date) {
        mappartsViewModels.forEach { it.onChangeLatestDate(latestDate) }
    }

    /**
     * Returns 0 when the fragment is detached or when the current child does not implement
     * MapStateProvider; otherwise the child supplies the value.
     */
    override fun getTopOffset(): Int {
        if (!isAdded) {
            return 0
        }

        val childFragment = childFragmentManager.findFragmentById(ResourceIds.soldavio_container)
        return if (childFragment is MapStateProvider) {
            childFragment.getTopOffset()
        } else {
            0
        }
    }

    /**
     * Follows the same rules as getTopOffset: 0 unless the attached child is a MapStateProvider.
     */
    override fun getBottomOffset(): Int {
        if (!isAdded) {
            return 0
        }

        val childFragment = childFragmentManager.findFragmentById(ResourceIds.soldavio_container)
        return if (childFragment is MapStateProvider) {
            childFragment.getBottomOffset()
        } else {
            0
        }
    }

    /**
     * Acts only on TRACKING, only while attached, and only when that mode is not already current.
     * A MAP request returns at the first guard.
     */
    override fun setCallback(type: NaviMode) {
        if (type != NaviMode.TRACKING) return
        if (!isAdded) return
        if (currentMode == type) return
        if (isResumed) {
            // When the fragment is not resumed the change waits in pendingMode, and a later
            // request overwrites an earlier one that is still waiting.
            switchMode(type)
        } else {
            pendingMode = type
        }
        // Posted in both branches, including when the switch itself was deferred to onResume, and
        // dropped when the activity is null.
        activity?.runOnUiThread(FragmentItemsRunnable(this))
    }

    override fun onDisplayRefreshed() {
        mappartsViewModels.forEach {
            it.onDisplayRefreshed()
        }
    }

    override fun onMapModeChanged(mode: MapMode) {
        mappartsViewModels.forEach {
            it.onMapModeChanged(mode)
        }
    }

    override fun onRotationStarted() {
        mappartsViewModels.forEach {
            it.onRotationStarted()
        }
    }

    override fun onRotationFinished() {
        mappartsViewModels.forEach {
            it.onRotationFinished()
        }
    }

    override fun onWeatherUpdated() {
        mappartsViewModels.forEach {
            it.onWeatherUpdated()
        }
    }

    /**
     * Presenters are updated before the map-part view models.
     */
    override fun setMapPartsEnabled(visible: Boolean) {
        presenters.forEach {
            it.setMapPartsEnabled(visible)
        }

        mappartsViewModels.forEach {
            it.setMapPartsEnabled(visible)
        }
    }

    override fun onSettingsChanged() {
        mappartsViewModels.forEach {
            it.onSettingsChanged()
        }
    }

    override fun onTrafficUpdated() {
        mappartsViewModels.forEach {
            it.onTrafficUpdated()
        }
    }

    override fun onMapClicked() {
        presenters.forEach {

        }

        mappartsViewModels.forEach {
            it.onMapClicked()
        }
    }

    override fun onTiltChanged() {
        mappartsViewModels.forEach {

        }
    }

    override fun onHeadingChanged() {
        mappartsViewModels.forEach {

        }
    }

    override fun onMapLoaded() {
        mappartsViewModels.forEach {
            it.onMapLoaded()
        }
    }

    override fun onLayoutChanged() {
        mappartsViewModels.forEach {
            it.onLayoutChanged()
        }
    }

    override fun onMapMoveStarted() {
        mappartsViewModels.forEach {
            it.onMapMoveStarted()
        }
    }

    override fun onLayerRefreshed() {
        mappartsViewModels.forEach {
            it.onLayerRefreshed()
        }
    }

    /** The ordinary map's type goes to its map type chips, in the tracking layout that it brings in. */
    override fun onOrdinaryMapTypeChanged(ordinaryMapType: OrdinaryMapType) {
        // When the fragment is resumed, setCallback commits the tracking replace and
        // executePendingTransactions runs it synchronously, so the presenters below are updated
        // after the tracking child is in place. When it is not resumed, the switch is only parked
        // and the flush has no mode change to run.
        setCallback(NaviMode.TRACKING)
        childFragmentManager.executePendingTransactions()
        presenters.forEach {
            it.updateMapWeatherType(ordinaryMapType)
        }
    }

    override fun onMapStyleChanged() {
        mappartsViewModels.forEach {
            it.onMapStyleChanged()
        }
    }

    override fun setVicsTimeVisible(visible: Boolean) {
        vicsTimeViewModel.flagVisible.set(visible)
    }

    override fun onMapTouched() {
        mappartsViewModels.forEach {

        }
    }

    override fun onScaleChanged() {
        mappartsViewModels.forEach {

        }
    }

    override fun setButtonsVisible(visible: Boolean) {
        presenters.forEach {
            it.buttonsVisible.set(visible)
        }
    }

    override fun onMyLocationIconChanged(myLocationIcon: MapGarage) {

    }

    override fun onMapIconSettingChanged() {
        mappartsViewModels.forEach {
            it.onMapIconSettingChanged()
        }
    }

    override fun onCongestionSpotChanged(spot: EventCongestionSpot?) {
        mappartsViewModels.forEach {
            it.onCongestionSpotChanged(spot)
        }
    }

    override fun onMapIdle() {
        mappartsViewModels.forEach {

        }
    }

    override fun setTrafficEnabled(visible: Boolean) {
        vicsTimeViewModel.enabledValue.set(visible)
    }

    override fun onZoomStarted() {
        mappartsViewModels.forEach {
            it.onZoomStarted()
        }
    }

    override fun onZoomFinished() {
        mappartsViewModels.forEach {
            it.onZoomFinished()
        }
    }

    override fun saveCurrentMode() {
        // A second save before a restore keeps the first value. For example, save in MAP, switch
        // to TRACKING, then save again still yields MAP.
        if (savedMode != null) return
        savedMode = currentMode
    }

    override fun restoreSavedMode() {
        savedMode?.let {
            // Restoring goes through setCallback, so only a saved TRACKING reaches switchMode. A
            // saved MAP, for example, returns at setCallback's first guard and is still cleared.
            setCallback(it)
            savedMode = null
        }
    }

    override fun onDateChanged(date: Date?) {
        mappartsViewModels.forEach {
            it.onDateChanged(date)
        }
    }

    override fun onMapPositionChanged(mapPosition: MapPosition) {
        mappartsViewModels.forEach {
            // forEach is inline, so this return exits onMapPositionChanged itself; when dataSource
            // is null, no view model receives the position.
            val source = dataSource ?: return
            it.onPositionChanged(mapPosition, source)
        }
    }

    override fun onPositionUpdated(positionData: CarLocation) {
        // Only the first SoldaVioOptions gets the date, and it receives null when dataSource is
        // null.
        mappartsViewModels.filterIsInstance<SoldaVioOptions>().firstOrNull()?.let {
            it.dateValue.set(dataSource?.getDisplayDate())
        }
        presenters.forEach {

        }
    }

    override fun onTrackingModeChanged(trackingMode: TrackingMode) {
        // FOLLOW leaves the position model's flag as it is. FOLLOW_NORTHING sets it to true, and
        // any other mode, NONE for example, sets it to false.
        if (trackingMode != TrackingMode.FOLLOW) {
            mappartsViewModels.filterIsInstance<SoldaVioPositionModel>().firstOrNull()?.let {
                it.visibleFlag.set(trackingMode == TrackingMode.FOLLOW_NORTHING)
            }
        }
        presenters.forEach {
            // The location button is shown only for NONE, so FOLLOW and FOLLOW_NORTHING both hide
            // it.
            it.locationButtonVisible.set(trackingMode == TrackingMode.NONE)
        }
    }

    override fun onTyphoonInfoChanged(list: List<DisplayTyphoonInfo>) {
        mappartsViewModels.forEach {
            it.onTyphoonInfoChanged(list)
        }
    }

    override fun onMapMoveFinished() {
        mappartsViewModels.forEach {
            it.onMapMoveFinished()
        }
    }

    override fun getOrdinaryMapType(): OrdinaryMapType {
        val typhoonEventViewModel = mappartsViewModels.firstOrNull { it is TyphoonEventViewModel }
        // If no TyphoonEventViewModel is registered yet, for example before onViewCreated, the
        // cast of null throws.
        return (typhoonEventViewModel as TyphoonEventViewModel).mapType
    }

    override fun onMapLongClicked() {
        mappartsViewModels.forEach {

        }
    }

    /**
     * SNOWDEPTH is the only request type inspected here; every other type is ignored.
     */
    override fun onMapRequestSuccess(type: NTMapRequestType) {
        when (type) {
            NTMapRequestType.SNOWDEPTH -> {
                mappartsViewModels.firstOrNull { it is TimeDisplay }?.let {
                }
            }
            else -> {}
        }
    }

    /**
     * Each handled type shows its own snackbar message through snack(view, …); SNOWDEPTH also
     * resets the first TimeDisplay, and GRID_FROZEN_ROAD also notifies every view model.
     */
    override fun onMapRequestError(type: NTMapRequestType) {
        when (type) {
            NTMapRequestType.SNOWDEPTH -> {
                mappartsViewModels.firstOrNull { it is TimeDisplay }?.let {
                    it.onSnowDepthError()
                }
                snack(view, StringResources.map_snow_depth_error)
            }
            NTMapRequestType.RAINFALL -> {
                snack(view, StringResources.map_rainfall_error)
            }
            NTMapRequestType.GRID_FROZEN_ROAD -> {
                // The block is tied to the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed. The snackbar call below does not wait for it to finish.
                lifecycleScope.launch {
                    mappartsViewModels.forEach {
                        it.onFrozenRoadError()
                    }
                }
                snack(view, StringResources.map_frozen_road__error)
            }
            else -> {}
        }
    }

    /** The figures' worker tells of the event polygons: their view model hears of them on the main thread. */
    private fun onEventViewModelOnMainThread(action: (TyphoonEventViewModel) -> Unit) {
        // Posts to the UI thread through the activity, so nothing runs when the fragment has no
        // activity. Only the first TyphoonEventViewModel receives the action.
        activity?.runOnUiThread { mappartsViewModels.filterIsInstance<TyphoonEventViewModel>().firstOrNull()?.let(action) }
    }

    /** The event polygons were shown: the event card follows. */
    override fun showLoading() {
        onEventViewModelOnMainThread { it.onFireWorkShown() }
    }

    override fun hideLoading() {
        onEventViewModelOnMainThread { it.onFireWorkHidden() }
    }

    /** The event polygons were cleared: so is the selected spot and its detail. */
    override fun clear() {
        onEventViewModelOnMainThread { it.clearEventState() }
    }

    /** The event polygons were reloaded: the selected spot, if any, is shown again. */
    override fun refresh() {
        onEventViewModelOnMainThread { it.reselectCongestionSpot(true) }
    }

    override fun onClickFireWorkPolygon() {
        // Unlike the loading and clear handlers above, this runs directly on the caller's thread
        // rather than being posted to the UI thread.
        mappartsViewModels.filterIsInstance<TyphoonEventViewModel>().firstOrNull()?.onDetailsShown()
    }

    /** The date went back to now: the rainfall slider's selection follows. */
    override fun onResetDate() {
        mappartsViewModels.forEach {
            it.clearState()
        }
    }

    /** The rainfall mesh is hidden: its slider resets to now and hides. */
    override fun onRainfallMeshHidden() {
        mappartsViewModels.forEach {
            it.refresh()
        }
    }

    /** The snow depth layer is hidden: its time display is reset. */
    override fun onSnowDepthHidden() {
        // Sends the same reset that a SNOWDEPTH request error sends, but here it goes to every
        // view model instead of only the first TimeDisplay.
        mappartsViewModels.forEach {
            it.onSnowDepthError()
        }
    }

    /** The typhoon layer is hidden: so is its chart. */
    override fun onTyphoonHidden() {
        // Only the first TyphoonEventViewModel is told; nothing happens when none is registered.
        mappartsViewModels.filterIsInstance<TyphoonEventViewModel>().firstOrNull()?.onCongestionChartHidden()
    }

    /** The event overlay is hidden: so is the event's traffic warning. */
    override fun onOverlayHidden() {
        mappartsViewModels.filterIsInstance<TyphoonEventViewModel>().firstOrNull()?.onTrafficWarningHidden()
    }

    // No part of this fragment holds the flood figures, the map's markers or the weather
    // layers' visibility: the map controller that calls these does that work.
    override fun onFigureHidden() {
    }

    override fun clearMarkers() {
    }

    override fun showWeather() {
    }

    override fun setWeatherVisible(visible: Boolean) {
    }

    /** The ordinary map shows the map type buttons, a screen with its own map hides them. */
    override fun setCongestionVisible(visible: Boolean) {
        // Shares setButtonsVisible's path, so the flag reaches every presenter's buttonsVisible.
        setButtonsVisible(visible)
    }

    /** A screen that shows its own map (the compound maps): every weather or event layer shown goes. */
    override fun hideAll() {
        // Only the first TyphoonEventViewModel is reset; the other view models are not called.
        mappartsViewModels.filterIsInstance<TyphoonEventViewModel>().firstOrNull()?.resetMapType()
    }

    /*
     * 著作権表記
     */
    override fun onCopyrightChanged(copyrightSet: Set<String>) {
        // Only the first MapPartsVisibility gets the text; without one, the set is ignored.
        mappartsViewModels.filterIsInstance<MapPartsVisibility>().firstOrNull()?.let { model ->
            copyrightSet?.let {
                // The entries are joined with "/" in the set's iteration order. For example, a set
                // iterating as "A", "B" gives "A/B".
                model.statusText.set(TextUtils.join("/", copyrightSet))
            }
        }
    }
}
