/*
 * Turns each position update's navigation location into a Coord and emits it as a success on the
 * event bus's coordResults. Clearing a position emits nothing.
 */
package app.data

import app.guide.CarLocation
import app.ui2.toCoord
import app.map.listener.PositionListener

class PositionRelay(
    val mapController: MapPresenter
) : PositionListener {

    override fun onPositionUpdate(positionData: CarLocation) {
        val locationInfo = positionData.navigationLocationInfo
        val coord = locationInfo.location.toCoord()
        mapController.eventBus.coordResults.emit(DataResult.Success(coord))
    }

    override fun onPositionClear() {
        // No implementation
    }
}
