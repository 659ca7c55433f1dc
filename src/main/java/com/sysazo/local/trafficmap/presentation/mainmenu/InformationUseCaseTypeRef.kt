package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.InformationUseCase
import org.kodein.di.TypeReference

/**
 * Names InformationUseCase as the fixed type argument of TypeReference.
 */
class InformationUseCaseTypeRef : TypeReference<InformationUseCase>()
