/*
 * Subclassing Kodein's TypeReference keeps the MapDisplaySettings type argument available at
 * runtime.
 */
package app.data

import app.model.MapDisplaySettings
import org.kodein.di.TypeReference

class LayerStateToken : TypeReference<MapDisplaySettings>()
