package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on MemberUseCase.
 */
fun TrafficMapLegendMemberUseCaseType() = object : i0_2<MemberUseCase>() {}
