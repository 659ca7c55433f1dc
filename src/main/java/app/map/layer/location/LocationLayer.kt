package app.map.layer.location

import app.map.Environment
import app.map.layer.EngineLayer
import com.sysazo.components.common.location.NTGeoLocation

/**
 * The user's location on the map, drawn by the native engine at [position].
 */
class LocationLayer(environment: Environment) : EngineLayer(environment) {

    /** Set by NavMapRenderer to the default location until a fix comes in. */
    lateinit var position: NTGeoLocation

    /** The icon's scale (1 is its own size); MapViewController.setCurrentLocationIconScale sets it. */
    var iconScale = 1f
}
