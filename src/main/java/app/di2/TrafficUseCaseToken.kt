package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import org.kodein.di.TypeReference

/**
 * Extending TypeReference with a concrete argument records TrafficUseCase in this class's generic
 * superclass signature, which erasure keeps.
 */
class TrafficUseCaseToken : TypeReference<TrafficUseCase>()
