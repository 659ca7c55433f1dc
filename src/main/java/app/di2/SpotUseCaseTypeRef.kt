package app.di2

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import gs.i0_2

/**
 * Type token for SpotUseCase, kept in the superclass signature at runtime.
 */
class SpotUseCaseTypeRef : i0_2<SpotUseCase>()
