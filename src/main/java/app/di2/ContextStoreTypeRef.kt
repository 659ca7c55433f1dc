/*
 * A Kodein type token for ContextStore, with its type argument kept at runtime.
 */
package app.di2

import app.model.ContextStore
import org.kodein.di.TypeReference

class ContextStoreTypeRef : TypeReference<ContextStore>()
