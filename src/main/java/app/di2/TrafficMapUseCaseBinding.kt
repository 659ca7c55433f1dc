/*
 * Builds a TrafficMapUseCase around the repository that the container holds under
 * TrafficMapRepositoryKey.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object TrafficMapUseCaseBinding : (NoArgBindingKodein<*>) -> TrafficMapUseCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): TrafficMapUseCase {
        // The repository is resolved directly through dkodein on each call. The cast throws if the
        // bound instance is not a TrafficMapRepository.
        return TrafficMapUseCase(
            receiver.dkodein.Instance(TT(TrafficMapRepositoryKey()), null) as TrafficMapRepository
        )
    }
}
