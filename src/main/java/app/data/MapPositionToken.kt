package app.data

import app.model.MapSpotIconPrefs
import org.kodein.di.TypeReference

/**
 * Subclass fixing the type argument to MapSpotIconPrefs; it declares nothing itself.
 */
class MapPositionToken : TypeReference<MapSpotIconPrefs>()
