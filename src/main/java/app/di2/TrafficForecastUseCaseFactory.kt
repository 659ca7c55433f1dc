package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import gs.DiUtils
import js.ProviderBuilder
import kotlin.jvm.functions.Function1

class TrafficForecastUseCaseFactory private constructor() :
    Function1<ProviderBuilder, TrafficForecastUseCase?> {
    companion object {
        val instance: Function1<ProviderBuilder, TrafficForecastUseCase?> =
            TrafficForecastUseCaseFactory()
    }

    /**
     * Wraps the repository bound under TrafficForecastRepositoryToken and throws
     * NullPointerException if that binding yields null.
     */
    override fun invoke(providerBuilder: ProviderBuilder): TrafficForecastUseCase {
        return TrafficForecastUseCase(
            providerBuilder.diContainer
                .get<TrafficForecastRepository>(
                    DiUtils.typeToken(
                        TrafficForecastRepositoryToken().superType
                    )
                )!!
        )
    }
}
