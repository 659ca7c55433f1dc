/*
 * Drives a map screen built around one coordinate: it disables map interaction, centres the map
 * there, and adds or removes a live camera marker at that spot. Taps on regulation, defined
 * regulation and congestion items are passed to the navigator only when the member check passes.
 * The navigator is dropped in onCleared, so later taps do nothing.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.map

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import app.ui2.toGeoLocation
import app.data.MapPresenter
import app.location.CongestionOverlay
import app.location.OverlayType
import app.resources2.DrawableIds

class LiveCameraSpotMapViewModel(
    private var navigator: LiveCameraSpotMapNavigator?,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapPresenter,
    private val coord: Coord
) : ToolbarViewModel(navigator), OnMapEventHandler {

    /**
     * Each call adds another marker, even if one is already shown, so repeated calls stack markers
     * at the same coordinate.
     */
    fun addLiveCameraMarker() {
        val coord = coord

        val mapHandler = mapStateController.mCurrentState
        val markerLayer = mapHandler.mapApis.markerLayer

        // The marker is registered with the map and kept in the layer's list so it can be removed by type later
        synchronized(markerLayer.mapContext.lock) {
            val icon = CongestionOverlay(
                markerLayer.mapContext,
                OverlayType.LIVE_CAMERA,
                DrawableIds.map_icon_livecamera,
                coord.toGeoLocation()
            )
            // The map registration and the list entry happen under the same lock, so the map and
            // the layer's list change together.
            markerLayer.mapContext.ntMap.addMapObject(icon)
            markerLayer.markers.add(icon)
        }
    }

    /**
     * Removes live camera markers by type, which also clears any duplicates left by repeated
     * addLiveCameraMarker calls.
     */
    fun clearLiveCameraMarker() {
        mapStateController.mCurrentState.mapApis.markerLayer.removeMarkersOfType(OverlayType.LIVE_CAMERA)
    }

    fun initMapCondition() {
        mapStateController.setMapEnabled(false)
        mapStateController.setCenterLocation(coord, false)
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        // Non-members get no response, and the safe call makes this do nothing once the navigator
        // is cleared.
        if (memberUseCase.isMember) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        if (memberUseCase.isMember) {
            navigator?.showDefinedRegulation(item)
        }
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        if (memberUseCase.isMember) {
            navigator?.showTrafficCongestion(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The navigator is nulled so the view model stops holding it after it is cleared.
        navigator = null
    }
}
