package app.map.layer.spot

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Labels of spots, drawn by the native engine.
 */
class SpotLabelLayer(context: Context, environment: Environment) : EngineLayer(environment)
