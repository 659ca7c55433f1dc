package app.root

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import gs.i0_2

/**
 * Anonymous subclass keeps MapSettingUseCase as its generic type argument.
 */
private val MapSettingUseCaseOf = object : i0_2<MapSettingUseCase>() { }
