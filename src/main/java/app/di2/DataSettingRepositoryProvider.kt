package app.di2

import app.model.PrefsConfig
import com.sysazo.local.trafficmap.infra.DataSettingRepository
import gs.n0_2
import js.o_2

/**
 * The cast throws unless the PrefsConfigToken binding yields a PrefsConfig.
 */
val DataSettingRepositoryProvider: o_2.() -> DataSettingRepository = {
    val prefs = b().a(n0_2.a(PrefsConfigToken().superType)) as PrefsConfig
    DataSettingRepository(prefs)
}
