package app.di2

import app.model.TrafficSettings
import com.sysazo.local.trafficmap.infra.UserSettingRepository
import gs.n0_2
import js.o_2

/**
 * Reads TrafficSettings through ModelTokenM, whereas MemberRepositoryProvider uses ModelTokenM2.
 */
val UserSettingRepositoryProvider: o_2.() -> UserSettingRepository = {
    UserSettingRepository(
        b().a(n0_2.a(ModelTokenM().superType)) as TrafficSettings
    )
}
