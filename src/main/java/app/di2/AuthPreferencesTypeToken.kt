package app.di2

import app.model.AuthPreferences
import gs.i0_2

/**
 * Same type argument as SecondaryStoreTypeToken; only the class differs.
 */
class AuthPreferencesTypeToken : i0_2<AuthPreferences>()
