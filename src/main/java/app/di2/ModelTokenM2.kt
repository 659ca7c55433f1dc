package app.di2

import app.model.TrafficSettings
import org.kodein.di.TypeReference

/**
 * Captures TrafficSettings, the same type as TrafficSettingsToken, through which the providers
 * look TrafficSettings up.
 */
class ModelTokenM2: TypeReference<TrafficSettings>()
