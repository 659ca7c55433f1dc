/*
 * Declares a Kodein type token that captures the generic type AuthPreferences.
 */
package app.data

import org.kodein.di.TypeReference
import app.model.AuthPreferences

class TrafficCongestionRegistry : TypeReference<AuthPreferences>()
