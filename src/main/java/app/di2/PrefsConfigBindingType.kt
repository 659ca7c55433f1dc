/*
 * PrefsConfig type token; PreferencesModule uses it as a singleton's created type.
 */
package app.di2

import app.model.PrefsConfig
import org.kodein.di.TypeReference

internal class PrefsConfigBindingType : TypeReference<PrefsConfig>() {
}
