package app.map.layer.terrain

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The terrain relief, drawn by the native engine.
 */
class TerrainLayer(context: Context, environment: Environment) : EngineLayer(environment)
