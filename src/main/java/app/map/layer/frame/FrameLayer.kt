package app.map.layer.frame

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The frame around the map view, drawn by the native engine.
 */
class FrameLayer(environment: Environment) : EngineLayer(environment)
