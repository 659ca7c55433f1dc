package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.i0_2

// Type token for the injected TrafficMapUseCase of the SA/PA info view model.
class SapaInfoTrafficMapUseCaseType : i0_2<TrafficMapUseCase>()
