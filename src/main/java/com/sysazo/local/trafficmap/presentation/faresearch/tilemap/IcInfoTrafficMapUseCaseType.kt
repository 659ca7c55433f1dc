package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

// Type token for the injected TrafficMapUseCase of the IC info view model.
class IcInfoTrafficMapUseCaseType : TypeReference<TrafficMapUseCase>()
