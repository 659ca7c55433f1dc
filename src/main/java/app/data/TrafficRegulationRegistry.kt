/*
 * Declares a Kodein type token that captures the generic type MapDisplaySettings.
 */
package app.data

import org.kodein.di.TypeReference
import app.model.MapDisplaySettings

class TrafficRegulationRegistry : TypeReference<MapDisplaySettings>()
