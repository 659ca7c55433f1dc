package app.map.layer.userdata

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Polygons the app adds as user data, drawn by the native engine.
 */
class UserPolygonLayer(environment: Environment) : EngineLayer(environment)
