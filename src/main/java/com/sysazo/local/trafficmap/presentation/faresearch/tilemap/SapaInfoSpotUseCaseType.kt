package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import gs.i0_2

// Type token for the injected SpotUseCase of the SA/PA info view model.
class SapaInfoSpotUseCaseType : i0_2<SpotUseCase>()
