/*
 * Applies each position update to the presenter's current state, with animation chosen by the
 * presenter, and then reports the coordinate and velocity to changePositionHandler.
 */
package app.data

import app.guide.CarLocation
import app.ui2.toCoord
import go.PositionUpdateListener

class PositionUpdateRelay(
    val mapController: MapPresenter
) : PositionUpdateListener {

    override fun onPositionUpdate(positionData: CarLocation) {
        val controller = mapController.mCurrentState
        controller.onPositionUpdated(positionData, mapController.isMovePositionAnimation(positionData))
        mapController.changePositionHandler.onChangePosition(positionData.getLocation().toCoord(), positionData.velocity)
    }
}
