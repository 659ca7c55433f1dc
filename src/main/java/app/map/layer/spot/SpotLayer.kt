package app.map.layer.spot

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Spots of the map, drawn by the native engine.
 */
class SpotLayer(environment: Environment) : EngineLayer(environment)
