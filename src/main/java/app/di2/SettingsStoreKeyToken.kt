package app.di2

import app.model.PanelPreferences
import gs.i0_2

/**
 * Same type argument as SettingsStoreTypeToken: PanelPreferences, not a separate store type.
 */
class SettingsStoreKeyToken : i0_2<PanelPreferences>()
