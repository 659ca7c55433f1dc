package app.di2

import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import gs.i0_2

/**
 * Extending with a concrete argument keeps InitializeUseCase in this class's generic superclass
 * signature.
 */
class InitializeUseCaseToken2 : i0_2<InitializeUseCase>()
