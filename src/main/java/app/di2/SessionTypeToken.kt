package app.di2

import app.di.core.TypeReference
import app.model.AuthPreferences

/**
 * Only the AuthPreferences type argument matters; lookups read it through superType.
 */
class SessionTypeToken() : TypeReference<AuthPreferences?>()
