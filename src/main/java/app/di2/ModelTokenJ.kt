package app.di2

import app.model.EtcSettings
import gs.TypeReference

/**
 * Subclassing fixes EtcSettings as the captured type argument of this token.
 */
class ModelTokenJ: TypeReference<EtcSettings>()
