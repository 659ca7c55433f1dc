package app.di2

import app.model.ContextStore
import gs.i0_2

/**
 * Type token whose argument is ContextStore, so lookups with it match ContextStore.
 */
class ConfigTypeRef : i0_2<ContextStore>()
