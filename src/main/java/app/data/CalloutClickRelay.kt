/*
 * Routes callout clicks to the presenter. Forecast and firework markers first report their ids to
 * mapEventListener, and then every marker, matched or not, goes to the current state's
 * onClickCallout.
 */
package app.data

import app.location.FireWorkSpotMarker
import app.location.TrafficForecastMarker
import app.location.TrafficForecastRoadMarker
import callout.MarkerItem
import app.map.listener.ContentUpdateListener

class CalloutClickRelay(
    val mapController: MapPresenter
) : ContentUpdateListener {

    override fun onContentUpdated(marker: MarkerItem) {
        when (marker) {
            is TrafficForecastMarker -> {
                mapController.mapEventListener.onClickTrafficForecastCallout(marker.id)
            }
            is TrafficForecastRoadMarker -> {
                // Road forecast markers pass roadId through the same callback that plain forecast
                // markers use for id.
                mapController.mapEventListener.onClickTrafficForecastCallout(marker.roadId)
            }
            is FireWorkSpotMarker -> {
                mapController.mapEventListener.onClickFireWorkMarker(marker.provId, marker.spotId)
            }
        }

        // The state is read at click time, so whichever state is current receives the callout.
        val controller = mapController.mCurrentState
        controller.onClickCallout(marker)
    }
}
