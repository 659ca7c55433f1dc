/*
 * Captures MapDisplaySettings as a Kodein type key for binding and lookup.
 */
package app.di2

import app.model.MapDisplaySettings
import org.kodein.di.TypeReference

class MapDisplaySettingsToken : TypeReference<MapDisplaySettings>()
