/*
 * Drives a map screen for one road's traffic text entries. The constructor fills the list adapter,
 * places one TrafficRoadInfoMarker per entry on the map, and then reads the TRAFFIC_ROAD_INFO
 * markers back into markerList so list positions can be used to centre the map. initMapCondition
 * and restoreMapCondition are meant to wrap the screen's time on the map. Taps on traffic lines,
 * traffic icons and defined regulations reach the navigator only for members. Most other map
 * events are passed to the OnMapEventHandler defaults.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.map

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.mapicon.BaseMapIconItem
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.data.sapa.Sapa
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.RouteTouchEvent
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import map.frozen.FrozenIconItem
import app.data.MapPresenter
import app.location.OverlayType
import marker.TrafficRoadInfoMarker
import app.map.overlay3.MarkerClickListener
import androidx.databinding.ObservableField
import app.color.MapPosition
import io.reactivex.rxjava3.disposables.Disposable
import app.traffic.TrackingMode
import app.ui2.disposeHandle
import app.ui2.toCoord
import java.util.Date

class TrafficTextMapViewModel(
    roadName: String,
    infoList: List<TrafficTextRoadInfo>,
    selectedPosition: Int,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapPresenter,
    private var navigator: TrafficTextMapNavigator?,
) : ViewModel(),
    OnMapEventHandler {

    /**
     * Seeded with the presenter's traffic time at construction and replaced on each
     * onUpdateTrafficTime call.
     */
    val vicsTime = ObservableField(mapStateController.getTrafficTime())

    /**
     * Read once from the current map state when the view model is built.
     */
    val vicsTimeEnabled = ObservableBoolean(
        mapStateController.mCurrentState.isEnabled(),
    )

    private var disposable: Disposable? = null
    private var routeSearchDisposable: Disposable? = null

    /**
     * Changed only by moveMapPosition, and only when isSelected is true.
     */
    var selectedPosition = selectedPosition
    val adapter = TrafficTextMapAdapter(roadName)
    val searchStatus = ObservableField(SearchStatus.NoData)

    /**
     * moveMapPosition indexes this by list position, so its order must line up with the adapter's
     * entries.
     */
    private val markerList: MutableList<TrafficRoadInfoMarker> = ArrayList()

    init {
        adapter.setList(infoList)

        // Put one marker on the map for each road info entry
        val markerLayer = mapStateController.mCurrentState.mapApis.markerLayer
        // The map context lock is held while the map object and markerLayer.markers are both
        // updated, so another holder of the lock never sees one changed without the other.
        synchronized(markerLayer.mapContext.lock) {
            val markerOverlay = markerLayer.mapContext.ntMap
            for (info in infoList) {
                val marker = TrafficRoadInfoMarker(markerLayer.mapContext, info)
                marker.setEventListener(MarkerClickListener(markerLayer))
                markerOverlay.addMapObject(marker)
                markerLayer.markers.add(marker)
            }
        }

        // Runs after the loop so the markers just added are included. filterIsInstance drops any
        // entry of that overlay type that is not a TrafficRoadInfoMarker.
        markerList.addAll(
            mapStateController.getMarkers(OverlayType.TRAFFIC_ROAD_INFO)
                .filterIsInstance<TrafficRoadInfoMarker>(),
        )
    }

    /**
     * Setting the observable field lets bound views show the new time.
     */
    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    fun onClickClose() {
        navigator?.closeTrafficTextMap()
    }

    /**
     * Turns route display on for this screen.
     */
    fun initMapCondition() {
        mapStateController.let {
            it.mCurrentState.mapApis.mapApi.setRouteVisible(true)
        }
    }

    /**
     * Clears the road info markers placed in init. markerList keeps its references, so
     * moveMapPosition should not be relied on afterwards.
     */
    fun restoreMapCondition() {
        mapStateController.let {
            it.mCurrentState.mapApis.markerLayer.removeMarkersOfType(OverlayType.TRAFFIC_ROAD_INFO)
        }
    }

    /**
     * An index outside markerList leaves the map where it is. For example, index 5 with three
     * markers does not move the map, but selectedPosition still becomes 5 if isSelected is true.
     */
    fun moveMapPosition(targetSpotPosition: Int, isSelected: Boolean) {
        markerList.getOrNull(targetSpotPosition)?.let {
            mapStateController.setCenterLocation(it.getLocation().toCoord(), true)
        }

        if (isSelected) {
            selectedPosition = targetSpotPosition
        }
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        // Non-members get no response to the tap.
        if (memberUseCase.isMember) {
            navigator?.showTrafficCongestion(event)
        }
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        // Same member check as for congestion lines: non-members are ignored.
        if (memberUseCase.isMember) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        // Same member check again: non-members are ignored.
        if (memberUseCase.isMember) {
            navigator?.showDefinedRegulation(item)
        }
    }

    /**
     * This and the following overrides only call the interface defaults, so this screen adds no
     * behaviour for those events.
     */
    override fun onChangeMapPosition(position: MapPosition) {
        super.onChangeMapPosition(position)
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        super.onChangeTrackingMode(trackingMode)
    }

    override fun onSingleTapMap() {
        super.onSingleTapMap()
    }

    override fun onLongPressMap(coord: Coord) {
        super.onLongPressMap(coord)
    }

    override fun onClickOrbisIcon(item: OrbisIconItem) {
        super.onClickOrbisIcon(item)
    }

    override fun onClickLiveCameraIcon(item: LiveCameraIconItem) {
        super.onClickLiveCameraIcon(item)
    }

    override fun onClickPoliceTrapIcon(item: PoliceTrapIconItem) {
        super.onClickPoliceTrapIcon(item)
    }

    override fun onStartTouchScroll() {
        super.onStartTouchScroll()
    }

    override fun onClickRoute(event: RouteTouchEvent) {
        super.onClickRoute(event)
    }

    override fun onLongPressRoute(event: RouteTouchEvent) {
        super.onLongPressRoute(event)
    }

    override fun onClickEventMode() {
        super.onClickEventMode()
    }

    override fun onStartLongPressScroll() {
        super.onStartLongPressScroll()
    }

    override fun onSingleTapMapIcon(list: List<BaseMapIconItem>) {
        super.onSingleTapMapIcon(list)
    }

    override fun onClickTrafficForecastMarker(id: String) {
        super.onClickTrafficForecastMarker(id)
    }

    override fun onClickTrafficForecastCallout(id: String) {
        super.onClickTrafficForecastCallout(id)
    }

    override fun onClickSapaMarker(sapa: Sapa?) {
        super.onClickSapaMarker(sapa)
    }

    override fun onClickReserveParkingCallOut() {
        super.onClickReserveParkingCallOut()
    }

    override fun onClickExistParkingAroundGoalMarker() {
        super.onClickExistParkingAroundGoalMarker()
    }

    override fun onClickFloodMarker(id: String) {
        super.onClickFloodMarker(id)
    }

    override fun onClickFireWorkMarker(id: String, name: String) {
        super.onClickFireWorkMarker(id, name)
    }

    override fun onClickFireWorkPolygon(id: String, name: String) {
        super.onClickFireWorkPolygon(id, name)
    }

    override fun onClickFrozenAccidentIcon(item: FrozenIconItem) {
        super.onClickFrozenAccidentIcon(item)
    }

    /**
     * Dropping the navigator means no screen callback can be invoked after the view model is
     * cleared. Both subscription handles are nullable, and each is handed to disposeHandle.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        disposable.disposeHandle()
        routeSearchDisposable.disposeHandle()
    }
}
