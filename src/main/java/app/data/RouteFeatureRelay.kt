package app.data

import app.map.listener.RouteFeatureListener

/**
 * The map's route-feature callback for [MapPresenter], handed to the layers through
 * MapSetup.MapCallbacks; no layer calls it yet.
 */
class RouteFeatureRelay(
    val mapController: MapPresenter
) : RouteFeatureListener
