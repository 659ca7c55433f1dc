package app.data

import app.map.listener.AdditionTileListener

/**
 * The map's addition-tile callback for [MapPresenter], handed to AdditionTileLayer through
 * MapSetup.MapCallbacks; the layer calls none of its members yet.
 */
class AdditionTileRelay(
    val mapController: MapPresenter
) : AdditionTileListener
