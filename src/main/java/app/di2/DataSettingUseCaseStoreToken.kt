package app.di2

import app.model.SettingStore
import gs.TypeReference

/**
 * Captures SettingStore? as superType, used as a container lookup key.
 */
class DataSettingUseCaseStoreToken : TypeReference<SettingStore?>() {}
