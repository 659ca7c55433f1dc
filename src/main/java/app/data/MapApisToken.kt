/*
 * Subclassing Kodein's TypeReference keeps the AuthPreferences type argument available at runtime.
 */
package app.data

import app.model.AuthPreferences
import org.kodein.di.TypeReference

class MapApisToken : TypeReference<AuthPreferences>()
