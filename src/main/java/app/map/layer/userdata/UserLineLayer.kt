package app.map.layer.userdata

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Lines the app adds as user data, drawn by the native engine.
 */
class UserLineLayer(environment: Environment) : EngineLayer(environment)
