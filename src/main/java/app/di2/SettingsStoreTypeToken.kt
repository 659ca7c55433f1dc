/*
 * TypeReference subclass fixed to PanelPreferences; it adds no members.
 */
package app.di2

import app.model.PanelPreferences
import org.kodein.di.TypeReference

class SettingsStoreTypeToken : TypeReference<PanelPreferences>()
