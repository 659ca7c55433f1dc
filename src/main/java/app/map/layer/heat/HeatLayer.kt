package app.map.layer.heat

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The heat map, drawn by the native engine.
 */
class HeatLayer(environment: Environment) : EngineLayer(environment)
