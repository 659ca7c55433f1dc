package app.di2

import app.model.ContextStore
import gs.i0_2

/**
 * Subclass of i0_2 fixed to ContextStore; it adds no members.
 */
class ContextStoreTypeToken : i0_2<ContextStore>()
