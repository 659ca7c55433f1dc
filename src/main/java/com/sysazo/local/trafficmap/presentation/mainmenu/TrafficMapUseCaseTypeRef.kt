package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

/**
 * Names TrafficMapUseCase as the fixed type argument of TypeReference.
 */
class TrafficMapUseCaseTypeRef : TypeReference<TrafficMapUseCase>()
