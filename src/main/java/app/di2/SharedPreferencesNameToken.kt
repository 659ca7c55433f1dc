/*
 * String type token, the argument type of PreferencesModule's SharedPreferences multiton.
 */
package app.di2

import org.kodein.di.TypeReference

internal class SharedPreferencesNameToken : TypeReference<String>() {
}
