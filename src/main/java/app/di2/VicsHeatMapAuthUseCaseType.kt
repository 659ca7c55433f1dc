package app.di2

import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to VicsHeatMapAuthUseCase, so it survives erasure.
 */
class VicsHeatMapAuthUseCaseType : i0_2<VicsHeatMapAuthUseCase>()
