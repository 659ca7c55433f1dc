package app.di2

import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import gs.i0_2

/**
 * Extending with a concrete argument keeps DataSettingUseCase in this class's generic superclass
 * signature.
 */
class DataSettingUseCaseToken2 : i0_2<DataSettingUseCase>()
