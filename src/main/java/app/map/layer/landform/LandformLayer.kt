package app.map.layer.landform

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Landforms, drawn by the native engine.
 */
class LandformLayer(context: Context, environment: Environment) : EngineLayer(environment)
