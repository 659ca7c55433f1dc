package app.map.layer.spot

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Icons of spots, drawn by the native engine.
 */
class SpotIconLayer(context: Context, environment: Environment) : EngineLayer(environment)
