/*
 * Relays navigation callbacks to the presenter. Start and end become Unit emissions on the event
 * bus. Each guidance update moves the current state's position, reports the coordinate and
 * velocity to changePositionHandler, and then publishes the guidance triple as a success, but only
 * while naviStatus reports guiding.
 */
package app.data

import app.guide.CarLocation
import app.guide.GuidanceInfo
import app.ui2.toCoord
import com.sysazo.components.navi.navigation.GuideStatusHolder
import go.NaviCallbackAdapter

class NavigationEventRelay(
    val mapController: MapPresenter
) : NaviCallbackAdapter {

    override fun onNavigationStart() {
        mapController.eventBus.guidanceStartEvents.emit(Unit)
    }

    override fun onNavigationEnd() {
        mapController.eventBus.guidanceStopEvents.emit(Unit)
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CarLocation,
        status: GuideStatusHolder.GuideStatus
    ) {
        val controller = mapController.mCurrentState
        // The presenter decides from the new location whether the move is animated.
        controller.onPositionUpdated(positionData, mapController.isMovePositionAnimation(positionData))
        mapController.changePositionHandler.onChangePosition(positionData.getLocation().toCoord(), positionData.velocity)
        // The status is read after the position has been applied, so a non-guiding status drops
        // only the emission.
        val naviStatus = mapController.mCurrentState.naviApis.naviStatus()
        if (naviStatus.isGuiding()) {
            mapController.eventBus.routeGuidanceResults.emit(DataResult.Success(Triple(guidanceInfo, positionData, status)))
        }
    }
}
