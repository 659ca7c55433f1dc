package app.di2

import app.model.PrefsConfig
import com.sysazo.local.trafficmap.infra.DataSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The cast throws unless the PrefsConfigBindKey binding yields a PrefsConfig.
 */
val DataSettingRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> DataSettingRepository = {
    val prefs = dkodein.Instance(TT(PrefsConfigBindKey()), null) as PrefsConfig
    DataSettingRepository(prefs)
}
