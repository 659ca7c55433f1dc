package app.di2

import app.model.AuthPreferences
import gs.i0_2

/**
 * The type argument is AuthPreferences, the same as in AuthPreferencesTypeToken.
 */
class SecondaryStoreTypeToken : i0_2<AuthPreferences>()
