package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import gs.i0_2

/**
 * The type argument is DataSettingRepository, the same as DataSettingRepositoryType. Only the
 * class differs.
 */
class DataSettingRepositoryCacheType : i0_2<DataSettingRepository>()
