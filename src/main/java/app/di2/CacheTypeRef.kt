package app.di2

import app.model.AuthPreferences
import gs.i0_2

/**
 * Type token whose argument is AuthPreferences, so lookups with it match AuthPreferences.
 */
class CacheTypeRef : i0_2<AuthPreferences>()
