package app.data

import app.model.PrefsConfig
import gs.i0_2

/**
 * Subclass fixing the type argument to PrefsConfig; it declares nothing itself.
 */
class MapControllerToken : i0_2<PrefsConfig>()
