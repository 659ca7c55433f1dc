package app.data

import app.model.MapSpotIconPrefs
import gs.i0_2

/**
 * Subclass fixing the type argument to MapSpotIconPrefs; it declares nothing itself.
 */
class MapPositionToken : i0_2<MapSpotIconPrefs>()
