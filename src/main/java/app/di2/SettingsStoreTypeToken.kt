package app.di2

import app.model.PanelPreferences
import gs.i0_2

/**
 * The type argument is PanelPreferences, the same one SettingsStoreKeyToken declares.
 */
class SettingsStoreTypeToken : i0_2<PanelPreferences>()
