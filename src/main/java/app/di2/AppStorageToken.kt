package app.di2

import app.model.AppStorage
import org.kodein.di.TypeReference

/**
 * Key of the AppStorage binding in PreferencesModule.
 */
class AppStorageToken : TypeReference<AppStorage>()
