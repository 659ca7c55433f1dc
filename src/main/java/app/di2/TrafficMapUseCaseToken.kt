/*
 * Type token that captures TrafficMapUseCase for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

class TrafficMapUseCaseToken : TypeReference<TrafficMapUseCase>() {}
