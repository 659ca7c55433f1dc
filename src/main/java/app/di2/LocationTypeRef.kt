package app.di2

import app.model.LocalStore
import gs.i0_2

/**
 * Type token whose argument is LocalStore, so lookups with it match LocalStore.
 */
class LocationTypeRef : i0_2<LocalStore>()
