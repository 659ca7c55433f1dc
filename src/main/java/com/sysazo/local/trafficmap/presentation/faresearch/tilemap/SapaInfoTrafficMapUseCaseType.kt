package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

// Type token for the injected TrafficMapUseCase of the SA/PA info view model.
class SapaInfoTrafficMapUseCaseType : TypeReference<TrafficMapUseCase>()
