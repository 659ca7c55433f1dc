package app.di2

import app.model.MapDisplaySettings
import org.kodein.di.TypeReference

/**
 * Captures MapDisplaySettings, the same type as MapDisplaySettingsToken.
 */
class ContextBoundServiceTokenSecond : TypeReference<MapDisplaySettings>()
