/*
 * Captures LogUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.LogUseCase
import org.kodein.di.TypeReference

class LogUseCaseToken: TypeReference<LogUseCase>()
