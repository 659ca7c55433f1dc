package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.i0_2

/**
 * Extending with a concrete argument keeps TrafficMapUseCase readable from this class's generic
 * superclass at runtime.
 */
class TrafficMapUseCaseToken3 : i0_2<TrafficMapUseCase>()
