package app.di2

import app.model.AppStorage
import org.kodein.di.TypeReference

/**
 * Captures AppStorage, as AppStorageToken does; PreferencesModule binds AppStorage under that
 * token, in Bind() and inside Singleton alike, not under this class.
 */
class AppStorageCreatedTypeToken : TypeReference<AppStorage>()
