package app.di2

import com.sysazo.local.trafficmap.infra.MapSettingRepository
import gs.i0_2

/**
 * Subclass of i0_2 fixed to MapSettingRepository; it adds no members.
 */
class MapSettingRepositoryTypeToken : i0_2<MapSettingRepository>()
