/*
 * Kodein type token for PanelPreferences, the same argument as CacheLookupToken.
 */
package app.di2

import org.kodein.di.TypeReference
import app.model.PanelPreferences

class CacheTypeToken() : TypeReference<PanelPreferences>()
