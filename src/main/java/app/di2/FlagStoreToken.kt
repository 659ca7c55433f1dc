/*
 * FlagStore type token; PreferencesModule binds the FlagStore singleton under it.
 */
package app.di2

import app.model.FlagStore
import org.kodein.di.TypeReference

internal class FlagStoreToken : TypeReference<FlagStore>() {
}
