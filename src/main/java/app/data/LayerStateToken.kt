package app.data

import app.model.MapDisplaySettings
import gs.i0_2

/**
 * Subclass fixing the type argument to MapDisplaySettings; it declares nothing itself.
 */
class LayerStateToken : i0_2<MapDisplaySettings>()
