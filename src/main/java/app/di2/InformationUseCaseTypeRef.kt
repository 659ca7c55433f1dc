package app.di2

import com.sysazo.local.trafficmap.usecase.InformationUseCase
import gs.i0_2

/**
 * Type token for InformationUseCase, kept in the superclass signature at runtime.
 */
class InformationUseCaseTypeRef : i0_2<InformationUseCase>()
