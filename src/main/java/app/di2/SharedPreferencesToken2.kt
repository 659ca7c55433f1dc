/*
 * Captures SharedPreferences as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class SharedPreferencesToken2: TypeReference<SharedPreferences>()
