package app.map.layer.compass

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The compass of the map, drawn by the native engine.
 */
class CompassLayer(environment: Environment) : EngineLayer(environment)
