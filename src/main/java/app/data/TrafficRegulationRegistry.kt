package app.data

import app.common.TypeReference
import app.model.MapDisplaySettings

/**
 * Fixes MapDisplaySettings as the type argument of TypeReference.
 */
class TrafficRegulationRegistry : TypeReference<MapDisplaySettings>()
