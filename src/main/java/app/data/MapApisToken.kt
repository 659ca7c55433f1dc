package app.data

import app.model.AuthPreferences
import gs.i0_2

/**
 * Subclass fixing the type argument to AuthPreferences; it declares nothing itself.
 */
class MapApisToken : i0_2<AuthPreferences>()
