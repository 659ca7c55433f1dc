package app.di2

import app.model.MapDisplaySettings
import inject.TypeReference

/**
 * Captures MapDisplaySettings, the same type as ContextBoundServiceToken.
 */
class ContextBoundServiceTokenSecond : TypeReference<MapDisplaySettings>()
