/*
 * Builds a HighwayFareSearchUseCase around the repository that the container holds under
 * HighwayFareSearchRepositoryToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object HighwayFareSearchUseCaseBinding : (NoArgBindingKodein<*>) -> HighwayFareSearchUseCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): HighwayFareSearchUseCase {
        // The repository is looked up directly through dkodein on each call. The cast throws if
        // that token resolves to some other type.
        return HighwayFareSearchUseCase(
            receiver.dkodein.Instance(TT(HighwayFareSearchRepositoryToken()), null) as HighwayFareSearchRepository
        )
    }
}
