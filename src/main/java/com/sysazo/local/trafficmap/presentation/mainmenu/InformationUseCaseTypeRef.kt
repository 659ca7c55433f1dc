package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.InformationUseCase
import gs.i0_2

/**
 * Names InformationUseCase as the fixed type argument of i0_2.
 */
class InformationUseCaseTypeRef : i0_2<InformationUseCase>()
