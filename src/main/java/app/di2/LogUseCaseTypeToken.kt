package app.di2

import com.sysazo.local.trafficmap.usecase.LogUseCase
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to LogUseCase; it adds no members.
 */
class LogUseCaseTypeToken : TypeReference<LogUseCase>()
