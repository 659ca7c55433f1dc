package app.di2

import gs.i0_2

/**
 * Subclassing fixes the type argument to app.model.MapDisplaySettings, so it survives erasure.
 */
class AdsConfigType : i0_2<app.model.MapDisplaySettings>()
