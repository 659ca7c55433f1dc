package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import gs.i0_2

/**
 * Subclassing fixes the type argument to TrafficLiveCameraUseCase, so it survives erasure.
 */
class TrafficLiveCameraUseCaseType : i0_2<TrafficLiveCameraUseCase>()
