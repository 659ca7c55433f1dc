package app.di2

import app.model.TrafficSettings
import com.sysazo.local.trafficmap.infra.UserSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Reads TrafficSettings through TrafficSettingsToken, as MemberRepositoryProvider does.
 */
val UserSettingRepositoryProvider: NoArgSimpleBindingKodein<*>.() -> UserSettingRepository = {
    UserSettingRepository(
        dkodein.Instance(TT(TrafficSettingsToken()), null) as TrafficSettings
    )
}
