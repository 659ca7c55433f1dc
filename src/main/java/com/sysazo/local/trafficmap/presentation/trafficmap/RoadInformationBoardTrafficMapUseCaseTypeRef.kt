/*
 * Kodein type token capturing TrafficMapUseCase as a runtime type reference here.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

class RoadInformationBoardTrafficMapUseCaseTypeRef : TypeReference<TrafficMapUseCase>()
