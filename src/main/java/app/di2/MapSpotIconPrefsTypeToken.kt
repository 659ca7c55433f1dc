package app.di2

import app.model.MapSpotIconPrefs
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to MapSpotIconPrefs; it adds no members.
 */
class MapSpotIconPrefsTypeToken : TypeReference<MapSpotIconPrefs>()
