package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to TrafficForecastUseCase, so it survives erasure.
 */
class TrafficForecastUseCaseType : i0_2<TrafficForecastUseCase>()
