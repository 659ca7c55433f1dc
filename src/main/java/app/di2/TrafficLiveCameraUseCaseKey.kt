package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase

/**
 * Keeps TrafficLiveCameraUseCase as the generic superclass argument despite erasure.
 */
class TrafficLiveCameraUseCaseKey : gs.i0_2<TrafficLiveCameraUseCase>()
