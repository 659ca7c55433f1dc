package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import gs.i0_2

// Type token for the injected IcHistoryUseCase of the map parts view model.
class MapPartsIcHistoryUseCaseType : i0_2<IcHistoryUseCase>()
