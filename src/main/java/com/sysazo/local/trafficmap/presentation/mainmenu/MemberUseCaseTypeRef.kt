package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.i0_2

/**
 * Names MemberUseCase as the fixed type argument of i0_2.
 */
class MemberUseCaseTypeRef : i0_2<MemberUseCase>()
