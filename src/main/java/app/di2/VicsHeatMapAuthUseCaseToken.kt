package app.di2

import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import gs.TypeReference

/**
 * Subclassing fixes VicsHeatMapAuthUseCase as the captured type argument of this token.
 */
class VicsHeatMapAuthUseCaseToken: TypeReference<VicsHeatMapAuthUseCase>()
