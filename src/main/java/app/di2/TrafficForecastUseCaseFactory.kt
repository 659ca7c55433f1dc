/*
 * Provider-builder function that creates a new TrafficForecastUseCase on each call, built around
 * the repository bound under TrafficForecastRepositoryToken. When that lookup yields null, the
 * `!!` throws NullPointerException before the use case is constructed.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class TrafficForecastUseCaseFactory private constructor() :
    Function1<NoArgBindingKodein<*>, TrafficForecastUseCase> {
    companion object {
        val instance: Function1<NoArgBindingKodein<*>, TrafficForecastUseCase> =
            TrafficForecastUseCaseFactory()
    }

    override fun invoke(providerBuilder: NoArgBindingKodein<*>): TrafficForecastUseCase {
        return TrafficForecastUseCase(
            providerBuilder.dkodein.Instance(TT(TrafficForecastRepositoryToken()), null)!!
        )
    }
}
