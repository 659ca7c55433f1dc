package app.di2

import app.model.FlagStore
import gs.i0_2

/**
 * PreferencesModule uses this as the key for the FlagStore binding.
 */
internal class FlagStoreToken : i0_2<FlagStore>() {
}
