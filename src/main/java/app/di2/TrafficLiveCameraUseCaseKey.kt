/*
 * Kodein TypeReference subclass whose captured generic type argument is TrafficLiveCameraUseCase.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase

class TrafficLiveCameraUseCaseKey : org.kodein.di.TypeReference<TrafficLiveCameraUseCase>()
