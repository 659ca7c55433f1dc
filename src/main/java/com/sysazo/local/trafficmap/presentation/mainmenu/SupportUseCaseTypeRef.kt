package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import gs.i0_2

/**
 * Names SupportUseCase as the fixed type argument of i0_2.
 */
class SupportUseCaseTypeRef : i0_2<SupportUseCase>()
