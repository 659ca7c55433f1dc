package app.di2

import app.model.PrefsConfig
import com.sysazo.local.trafficmap.infra.DataSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The cast throws unless the NetworkStateTypeRef binding yields a PrefsConfig.
 */
val DataSettingRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> DataSettingRepository = {
    val prefs = dkodein.Instance(TT(NetworkStateTypeRef()), null) as PrefsConfig
    DataSettingRepository(prefs)
}
