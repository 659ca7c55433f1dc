package app.root

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import gs.i0_2

/**
 * Internal so other files in this module can use it.
 */
internal val ApplicationSettingUseCaseOf = object : i0_2<ApplicationSettingUseCase>() { }
