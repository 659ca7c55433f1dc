package app.di2

import app.di.core.TypeReference
import app.model.TrafficSettings

/**
 * Only the TrafficSettings type argument matters; lookups read it through superType.
 */
class ConfigTypeToken() : TypeReference<TrafficSettings?>()
