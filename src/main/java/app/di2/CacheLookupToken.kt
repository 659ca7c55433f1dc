/*
 * Kodein type token carrying PanelPreferences through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.model.PanelPreferences

class CacheLookupToken() : TypeReference<PanelPreferences>()
