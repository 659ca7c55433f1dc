package app.di2

import app.model.TrafficSettings
import com.sysazo.local.trafficmap.infra.UserSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Reads TrafficSettings through ModelTokenM, whereas MemberRepositoryProvider uses ModelTokenM2.
 */
val UserSettingRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> UserSettingRepository = {
    UserSettingRepository(
        dkodein.Instance(TT(ModelTokenM()), null) as TrafficSettings
    )
}
