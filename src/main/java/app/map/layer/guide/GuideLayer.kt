package app.map.layer.guide

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Guidance drawing on the map, drawn by the native engine.
 */
class GuideLayer(context: Context, environment: Environment) : EngineLayer(environment)
