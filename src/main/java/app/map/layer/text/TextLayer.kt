package app.map.layer.text

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Texts on the map, drawn by the native engine.
 */
class TextLayer(context: Context, environment: Environment) : EngineLayer(environment)
