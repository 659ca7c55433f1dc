package app.di2

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to SpotUseCase, so it survives erasure.
 */
class SpotUseCaseType : i0_2<SpotUseCase>()
