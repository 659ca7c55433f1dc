package app.di2

import gs.i0_2

/**
 * Subclassing fixes the type argument to MapSpotIconPrefs, so it survives erasure.
 */
class ServiceTypeE : i0_2<app.model.MapSpotIconPrefs>()
