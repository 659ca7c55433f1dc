package app.di2

import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import com.sysazo.local.trafficmap.infra.MapSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import gs.n0_2
import js.m_2

/**
 * Builds a MapSettingUseCase from four looked-up values. It holds no state, so the one shared
 * instance can be reused.
 */
class MapSettingUseCaseProvider : (m_2) -> MapSettingUseCase {
    override fun invoke(provider: m_2): MapSettingUseCase {
        // Arguments follow the constructor order. Each cast throws if its value is null or of
        // another type.
        return MapSettingUseCase(
            provider.b().a(n0_2.a(MapSettingMemberRepositoryType().superType)) as MemberRepository,
            provider.b().a(n0_2.a(MapSettingRepositoryType().superType)) as MapSettingRepository,
            provider.b().a(n0_2.a(MapSettingMapIconSettingRepositoryType().superType)) as MapIconSettingRepository,
            provider.b().a(n0_2.a(PreferenceType().superType)) as MapPresenter
        )
    }

    companion object {
        val instance = MapSettingUseCaseProvider()
    }
}
