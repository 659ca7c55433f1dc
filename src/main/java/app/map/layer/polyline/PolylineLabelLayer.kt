package app.map.layer.polyline

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Labels along polylines, drawn by the native engine.
 */
class PolylineLabelLayer(environment: Environment) : EngineLayer(environment)
