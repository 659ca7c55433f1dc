package app.map.layer.railway

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Railway lines, drawn by the native engine.
 */
class RailwayLayer(environment: Environment) : EngineLayer(environment)
