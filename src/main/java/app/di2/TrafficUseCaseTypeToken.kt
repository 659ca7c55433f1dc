package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import gs.i0_2

/**
 * Subclass of i0_2 fixed to TrafficUseCase; it adds no members.
 */
class TrafficUseCaseTypeToken : i0_2<TrafficUseCase>()
