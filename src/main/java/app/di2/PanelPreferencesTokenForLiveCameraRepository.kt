/*
 * Type token that captures PanelPreferences for the live camera repository lookup.
 */
package app.di2

import app.model.PanelPreferences
import org.kodein.di.TypeReference

class PanelPreferencesTokenForLiveCameraRepository : TypeReference<PanelPreferences>() {}
