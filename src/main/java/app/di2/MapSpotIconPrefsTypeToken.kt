package app.di2

import app.model.MapSpotIconPrefs
import gs.i0_2

/**
 * Subclass of i0_2 fixed to MapSpotIconPrefs; it adds no members.
 */
class MapSpotIconPrefsTypeToken : i0_2<MapSpotIconPrefs>()
