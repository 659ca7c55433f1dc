package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to ApplicationSettingUseCase, so it survives erasure.
 */
class ApplicationSettingUseCaseType : i0_2<ApplicationSettingUseCase>()
