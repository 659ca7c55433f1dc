package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import gs.i0_2

/**
 * Extending i0_2 with a concrete argument records TrafficUseCase in this class's generic
 * superclass signature, which erasure keeps.
 */
class TrafficUseCaseToken : i0_2<TrafficUseCase>()
