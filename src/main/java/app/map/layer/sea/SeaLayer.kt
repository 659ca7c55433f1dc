package app.map.layer.sea

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The sea, drawn by the native engine.
 */
class SeaLayer(context: Context, environment: Environment) : EngineLayer(environment)
