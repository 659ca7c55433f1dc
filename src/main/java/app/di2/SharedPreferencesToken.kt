/*
 * Type token that captures SharedPreferences for Kodein binding and lookup.
 */
package app.di2

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class SharedPreferencesToken : TypeReference<SharedPreferences>() {}
