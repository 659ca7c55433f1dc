/*
 * Provider-builder function that assembles a DataSettingUseCase from three container lookups. Each
 * invocation constructs a new use case, while its dependencies come from whatever scope they are
 * bound in.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import app.data.MapPresenter
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class DataSettingUseCaseFactory private constructor() : Function1<NoArgBindingKodein<*>, DataSettingUseCase> {
    companion object {
        /**
         * The only instance: the constructor is private and the function holds no state, so
         * bindings can share it.
         */
        val instance: Function1<NoArgBindingKodein<*>, DataSettingUseCase> =
            DataSettingUseCaseFactory()
    }

    /**
     * Arguments are resolved in order: member repository, data setting repository, then
     * MapPresenter through MapPresenterTokenForDataSettingUseCase. The first missing binding throws
     * NullPointerException.
     */
    override fun invoke(providerBuilder: NoArgBindingKodein<*>): DataSettingUseCase {
        return DataSettingUseCase(providerBuilder.dkodein.Instance(TT(MemberRepositoryKey()), null)!!, providerBuilder.dkodein.Instance(TT(DataSettingRepositoryKey()), null)!!, providerBuilder.dkodein.Instance(TT(MapPresenterTokenForDataSettingUseCase()), null)!!)
    }
}
