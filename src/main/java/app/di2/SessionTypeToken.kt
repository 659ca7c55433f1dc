/*
 * Kodein type token carrying AuthPreferences through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.model.AuthPreferences

class SessionTypeToken() : TypeReference<AuthPreferences>()
