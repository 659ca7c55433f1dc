/*
 * Kodein TypeReference that captures the TrafficMapUseCase type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

class TrafficMapUseCaseBindingType : TypeReference<TrafficMapUseCase>()
