package app.di2

import app.di.core.TypeReference
import app.model.PanelPreferences

/**
 * Only the PanelPreferences type argument matters; CacheLookupToken carries the same type.
 */
class CacheTypeToken() : TypeReference<PanelPreferences?>()
