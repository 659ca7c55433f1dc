/*
 * LocalStore type token; PreferencesModule binds the LocalStore singleton under it.
 */
package app.di2

import app.model.LocalStore
import org.kodein.di.TypeReference

internal class LocalStoreBindKey : TypeReference<LocalStore>() {
}
