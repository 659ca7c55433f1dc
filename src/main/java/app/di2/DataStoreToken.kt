/*
 * Kodein TypeReference that captures the TrafficSettings type as a runtime token.
 */
package app.di2

import app.model.TrafficSettings
import org.kodein.di.TypeReference

class DataStoreToken : TypeReference<TrafficSettings>()
