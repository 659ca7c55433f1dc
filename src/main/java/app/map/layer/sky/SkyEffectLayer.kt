package app.map.layer.sky

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Effects over the sky of the 3D map, drawn by the native engine.
 */
class SkyEffectLayer(environment: Environment) : EngineLayer(environment)
