/*
 * Kodein type token capturing TrafficLiveCameraUseCase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import org.kodein.di.TypeReference

class TrafficLiveCameraUseCaseType : TypeReference<TrafficLiveCameraUseCase>()
