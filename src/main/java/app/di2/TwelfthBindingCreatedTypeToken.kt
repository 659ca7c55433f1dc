package app.di2

import app.model.AppStorage
import org.kodein.di.TypeReference

/**
 * Created type of the AppStorage binding in PreferencesModule.
 */
class TwelfthBindingCreatedTypeToken : TypeReference<AppStorage>()
