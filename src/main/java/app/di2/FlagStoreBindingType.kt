/*
 * FlagStore type token; PreferencesModule uses it as the singleton's created type.
 */
package app.di2

import app.model.FlagStore
import org.kodein.di.TypeReference

internal class FlagStoreBindingType : TypeReference<FlagStore>() {
}
