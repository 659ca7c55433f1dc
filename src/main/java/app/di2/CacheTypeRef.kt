/*
 * A Kodein type token for AuthPreferences, with its type argument kept at runtime.
 */
package app.di2

import app.model.AuthPreferences
import org.kodein.di.TypeReference

class CacheTypeRef : TypeReference<AuthPreferences>()
