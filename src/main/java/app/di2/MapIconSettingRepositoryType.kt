/*
 * Kodein type token capturing MapIconSettingRepository; MapSettingUseCaseProvider resolves its
 * third argument by it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import org.kodein.di.TypeReference

class MapIconSettingRepositoryType : TypeReference<MapIconSettingRepository>()
