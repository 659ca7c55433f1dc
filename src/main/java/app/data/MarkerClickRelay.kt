/*
 * Maps a loaded marker to the matching click callback on the presenter's mapEventListener, passing
 * the marker's own identifiers. Placeholder overlays report a null Sapa click, forecast markers
 * send their id or roadId, and flood markers send their name. Event and firework spots both send
 * provId and spotId through the same firework callback. Any other marker type is ignored.
 */
package app.data

import app.location.FireWorkSpotMarker
import app.location.EventSpotMarker
import app.location.FloodMarker
import app.location.PlaceholderOverlay
import app.location.TrafficForecastMarker
import app.location.TrafficForecastRoadMarker
import callout.MarkerItem
import app.map.listener.ContentListener

class MarkerClickRelay(
    val mapController: MapPresenter
) : ContentListener {

    override fun onContentLoaded(marker: MarkerItem) {
        when (marker) {
            is PlaceholderOverlay -> {
                mapController.mapEventListener.onClickSapaMarker(null)
            }
            is TrafficForecastMarker -> {
                mapController.mapEventListener.onClickTrafficForecastMarker(marker.id)
            }
            is TrafficForecastRoadMarker -> {
                mapController.mapEventListener.onClickTrafficForecastMarker(marker.roadId)
            }
            is FloodMarker -> {
                mapController.mapEventListener.onClickFloodMarker(marker.name)
            }

            is EventSpotMarker -> {
                mapController.mapEventListener.onClickFireWorkMarker(marker.provId, marker.spotId)
            }

            is FireWorkSpotMarker -> {
                mapController.mapEventListener.onClickFireWorkMarker(marker.provId, marker.spotId)
            }
        }
    }
}
