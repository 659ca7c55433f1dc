package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to TrafficUseCase; it adds no members.
 */
class TrafficUseCaseTypeToken : TypeReference<TrafficUseCase>()
