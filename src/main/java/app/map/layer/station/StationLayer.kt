package app.map.layer.station

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Stations, drawn by the native engine.
 */
class StationLayer(context: Context, environment: Environment) : EngineLayer(environment)
