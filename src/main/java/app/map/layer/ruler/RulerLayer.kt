package app.map.layer.ruler

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The distance ruler of the map, drawn by the native engine.
 */
class RulerLayer(environment: Environment) : EngineLayer(environment)
