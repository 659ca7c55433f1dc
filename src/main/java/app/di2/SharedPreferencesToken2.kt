package app.di2

import android.content.SharedPreferences
import gs.TypeReference

/**
 * Subclassing fixes SharedPreferences as the captured type argument of this token.
 */
class SharedPreferencesToken2: TypeReference<SharedPreferences>()
