package app.resources2

import app.map.overlay3.AdditionTileLayer
import app.map.overlay3.FireworksOverlay
import app.map.overlay3.MapController
import app.map.overlay3.MarkerLayer
import app.map.overlay3.RouteSweptLayer
import app.map.overlay3.TrafficInfoLayer
import app.map.overlay3.WeatherOverlay

/**
 * The map's functional layers, as the map fragment holds them (one of each, made by its MapContext).
 */
interface MapComponents {
    val markerLayer: MarkerLayer
    val weatherOverlay: WeatherOverlay
    val mapApi: MapController
    val additionTileLayer: AdditionTileLayer
    val routeSweptLayer: RouteSweptLayer
    val trafficInfoLayer: TrafficInfoLayer
    val fireworksOverlay: FireworksOverlay

    /**
     * The layer that holds the map's GeoJSON figure conditions (the only holder of them), whose
     * figure and overlay the map controller hides.
     */
    val figureApi: FireworksOverlay get() = fireworksOverlay
}
