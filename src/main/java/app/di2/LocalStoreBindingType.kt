/*
 * Type token that captures LocalStore for Kodein binding and lookup.
 */
package app.di2

import app.model.LocalStore
import org.kodein.di.TypeReference

class LocalStoreBindingType : TypeReference<LocalStore>() {}
