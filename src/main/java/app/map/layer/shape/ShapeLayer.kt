package app.map.layer.shape

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Shapes on the map, drawn by the native engine; NavMapRenderer keeps one in front and one at
 * the back.
 */
class ShapeLayer(context: Context, environment: Environment) : EngineLayer(environment)
