package app.data

import app.common.TypeReference
import app.model.AuthPreferences

/**
 * Fixes AuthPreferences as the type argument of TypeReference.
 */
class TrafficCongestionRegistry : TypeReference<AuthPreferences>()
