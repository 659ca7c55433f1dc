package app.di2

import app.model.PanelPreferences
import gs.i0_2

/**
 * ApplicationSettingRepositoryProvider looks up PanelPreferences through PanelPreferencesToken,
 * not this class.
 */
class ContextStoreTokenB : i0_2<PanelPreferences>()
