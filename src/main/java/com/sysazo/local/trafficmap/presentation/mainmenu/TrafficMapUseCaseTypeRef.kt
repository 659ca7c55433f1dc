package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.i0_2

/**
 * Names TrafficMapUseCase as the fixed type argument of i0_2.
 */
class TrafficMapUseCaseTypeRef : i0_2<TrafficMapUseCase>()
