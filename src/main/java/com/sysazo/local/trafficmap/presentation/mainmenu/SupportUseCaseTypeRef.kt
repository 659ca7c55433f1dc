package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import org.kodein.di.TypeReference

/**
 * Names SupportUseCase as the fixed type argument of TypeReference.
 */
class SupportUseCaseTypeRef : TypeReference<SupportUseCase>()
