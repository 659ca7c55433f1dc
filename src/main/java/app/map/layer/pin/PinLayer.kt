package app.map.layer.pin

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Pins on the map, drawn by the native engine.
 */
class PinLayer(context: Context, environment: Environment) : EngineLayer(environment)
