/*
 * Captures TrafficMapUseCase as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

class TrafficMapUseCaseToken3 : TypeReference<TrafficMapUseCase>()
