/*
 * Binding function that builds a MapSettingUseCase from four dependencies resolved from the
 * container: a member repository, a map setting repository, a map icon setting repository and a
 * MapPresenter.
 */
package app.di2

import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import com.sysazo.local.trafficmap.infra.MapSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class MapSettingUseCaseProvider : (NoArgBindingKodein<*>) -> MapSettingUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): MapSettingUseCase {
        // Lookups run in argument order, each keyed by its own token, and each cast throws if its
        // lookup returns null or another type.
        return MapSettingUseCase(
            provider.dkodein.Instance(TT(MemberRepositoryKey()), null) as MemberRepository,
            provider.dkodein.Instance(TT(MapSettingRepositoryToken()), null) as MapSettingRepository,
            provider.dkodein.Instance(TT(MapIconSettingRepositoryType()), null) as MapIconSettingRepository,
            provider.dkodein.Instance(TT(MapPresenterTokenForMapSettingUseCase()), null) as MapPresenter
        )
    }

    companion object {
        /**
         * Single shared provider instance that bindings can reuse.
         */
        val instance = MapSettingUseCaseProvider()
    }
}
