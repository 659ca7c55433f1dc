package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import gs.i0_2

/**
 * Subclassing fixes the type argument to MapIconSettingRepository, so it survives erasure.
 */
class MapIconSettingRepositoryType : i0_2<MapIconSettingRepository>()
