package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import gs.i0_2

/**
 * Names MapSettingUseCase as the fixed type argument of i0_2.
 */
class MapSettingUseCaseTypeRef : i0_2<MapSettingUseCase>()
