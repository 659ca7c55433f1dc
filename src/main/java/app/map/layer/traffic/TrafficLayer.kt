package app.map.layer.traffic

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Traffic information on roads, drawn by the native engine.
 */
class TrafficLayer(environment: Environment) : EngineLayer(environment)
