/*
 * Captures MapSpotIconPrefs as a Kodein type key for binding and lookup.
 */
package app.di2

import app.model.MapSpotIconPrefs
import org.kodein.di.TypeReference

class ContextBoundServiceTokenThird : TypeReference<MapSpotIconPrefs>()
