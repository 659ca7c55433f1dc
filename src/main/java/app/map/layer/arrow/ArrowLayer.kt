package app.map.layer.arrow

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Arrows on the map, drawn by the native engine.
 */
class ArrowLayer(environment: Environment) : EngineLayer(environment)
