/*
 * Type token that captures SettingStore for Kodein binding and lookup.
 */
package app.di2

import app.model.SettingStore
import org.kodein.di.TypeReference

class DataSettingUseCaseStoreToken : TypeReference<SettingStore>() {}
