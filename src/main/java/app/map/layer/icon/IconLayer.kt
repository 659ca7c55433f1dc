package app.map.layer.icon

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Map icons, drawn by the native engine; NavMapRenderer keeps one in front of and one behind
 * the markers.
 */
class IconLayer(context: Context, environment: Environment) : EngineLayer(environment)
