package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import gs.i0_2

/**
 * The type argument is DataSettingRepository, the same as DataSettingRepositoryCacheType. Only the
 * class differs.
 */
class DataSettingRepositoryType : i0_2<DataSettingRepository>()
