package app.di2

import app.model.LocalStore
import gs.i0_2

/**
 * Captures LocalStore. PreferencesModule uses it as the LocalStore binding key.
 */
internal class LocationTypeToken : i0_2<LocalStore>() {
}
