/*
 * Kodein type token carrying MapIconSettingRepository through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository

import org.kodein.di.TypeReference

class MapIconSettingRepositoryToken2() : TypeReference<MapIconSettingRepository>()
