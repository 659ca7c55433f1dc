/*
 * A Kodein type token for LocalStore, with its type argument kept at runtime.
 */
package app.di2

import app.model.LocalStore
import org.kodein.di.TypeReference

class LocalStoreTokenForTrafficMapRepository : TypeReference<LocalStore>()
