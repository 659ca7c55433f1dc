/*
 * Kodein TypeReference subclass capturing DataSettingRepository; MainBindings binds its singleton
 * under it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository

class DataSettingRepositoryKey : org.kodein.di.TypeReference<DataSettingRepository>()
