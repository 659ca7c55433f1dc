package app.map.layer.traffic

import app.map.Environment
import app.map.layer.EngineLayer
import com.sysazo.components.common.location.NTGeoLocation

/**
 * Traffic information on roads, drawn by the native engine.
 */
class TrafficLayer(environment: Environment) : EngineLayer(environment) {

    /** The user's location, which MapViewController moves along with the location layer's. */
    @JvmField val position = NTGeoLocation()
}
