package app.di2

import app.model.PrefsConfig
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to PrefsConfig; it adds no members.
 */
class PreferencesStoreTypeToken : TypeReference<PrefsConfig>()
