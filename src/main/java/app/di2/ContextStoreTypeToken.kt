package app.di2

import app.model.ContextStore
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to ContextStore; it adds no members.
 */
class ContextStoreTypeToken : TypeReference<ContextStore>()
