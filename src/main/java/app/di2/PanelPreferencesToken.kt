/*
 * Captures PanelPreferences; MemberRepositoryProvider resolves its panel preferences through this
 * token.
 */
package app.di2

import app.model.PanelPreferences
import org.kodein.di.TypeReference

class PanelPreferencesToken: TypeReference<PanelPreferences>()
