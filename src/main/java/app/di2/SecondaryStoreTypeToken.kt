/*
 * TypeReference subclass fixed to AuthPreferences; it adds no members.
 */
package app.di2

import app.model.AuthPreferences
import org.kodein.di.TypeReference

class SecondaryStoreTypeToken : TypeReference<AuthPreferences>()
