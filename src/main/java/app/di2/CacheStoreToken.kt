package app.di2

import app.model.PanelPreferences
import gs.TypeReference

/**
 * Captures PanelPreferences? as superType, used as a container lookup key.
 */
class CacheStoreToken : TypeReference<PanelPreferences?>() {}
