/*
 * Binding function that builds an IcHistoryUseCase around the repository resolved through
 * IcHistoryRepositoryType.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class IcHistoryUseCaseProvider : (NoArgBindingKodein<*>) -> IcHistoryUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): IcHistoryUseCase {
        // The cast throws if the lookup yields null or another type.
        return IcHistoryUseCase(provider.dkodein.Instance(TT(IcHistoryRepositoryType()), null) as IcHistoryRepository)
    }

    companion object {
        /**
         * One shared instance to hand to bindings instead of constructing a new provider.
         */
        val instance = IcHistoryUseCaseProvider()
    }
}
