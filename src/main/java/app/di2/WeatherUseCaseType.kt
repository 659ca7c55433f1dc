package app.di2

import com.sysazo.local.trafficmap.usecase.WeatherUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to WeatherUseCase, so it survives erasure.
 */
class WeatherUseCaseType : i0_2<WeatherUseCase>()
