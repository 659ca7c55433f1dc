package app.di2

import com.sysazo.local.trafficmap.infra.MapSettingRepository
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to MapSettingRepository; it adds no members.
 */
class MapSettingRepositoryTypeToken : TypeReference<MapSettingRepository>()
