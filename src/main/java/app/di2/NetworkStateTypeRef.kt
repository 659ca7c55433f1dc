package app.di2

import app.model.PrefsConfig
import gs.i0_2

/**
 * Type token whose argument is PrefsConfig, so lookups with it match PrefsConfig.
 */
class NetworkStateTypeRef : i0_2<PrefsConfig>()
