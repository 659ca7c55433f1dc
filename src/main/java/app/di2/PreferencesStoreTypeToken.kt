package app.di2

import app.model.PrefsConfig
import gs.i0_2

/**
 * Subclass of i0_2 fixed to PrefsConfig; it adds no members.
 */
class PreferencesStoreTypeToken : i0_2<PrefsConfig>()
