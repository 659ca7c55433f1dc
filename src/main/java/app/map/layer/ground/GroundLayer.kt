package app.map.layer.ground

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The ground plane under the 3D map, drawn by the native engine.
 */
class GroundLayer(environment: Environment) : EngineLayer(environment)
