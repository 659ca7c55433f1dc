/*
 * Kodein type token capturing MapIconSettingRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import org.kodein.di.TypeReference

internal class MapIconSettingRepositoryToken : TypeReference<MapIconSettingRepository>() {
}
