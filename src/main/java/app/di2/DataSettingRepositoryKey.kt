package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository

/**
 * Keeps DataSettingRepository as the generic superclass argument despite erasure.
 */
class DataSettingRepositoryKey : gs.i0_2<DataSettingRepository>()
