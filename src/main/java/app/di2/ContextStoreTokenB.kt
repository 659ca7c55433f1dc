/*
 * Captures PanelPreferences as its TypeReference argument, which survives erasure.
 */
package app.di2

import app.model.PanelPreferences
import org.kodein.di.TypeReference

class ContextStoreTokenB : TypeReference<PanelPreferences>()
