/*
 * Kodein type token for MapSettingRepository, the same argument as
 * MapSettingRepositoryLookupToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MapSettingRepository

import org.kodein.di.TypeReference

class MapSettingRepositoryToken() : TypeReference<MapSettingRepository>()
