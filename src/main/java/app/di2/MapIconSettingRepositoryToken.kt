package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import gs.i0_2

/**
 * Captures MapIconSettingRepository, the type MapIconSettingRepositoryBinding produces.
 */
internal class MapIconSettingRepositoryToken : i0_2<MapIconSettingRepository>() {
}
