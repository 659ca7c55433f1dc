package app.map.layer.cloud

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Cloud cover of the weather map, drawn by the native engine.
 */
class CloudLayer(environment: Environment) : EngineLayer(environment)
