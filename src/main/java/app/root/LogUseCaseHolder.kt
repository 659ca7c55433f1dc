/*
 * Kodein TypeReference that captures the LogUseCase type for typed dependency lookup.
 */
package app.root

import com.sysazo.local.trafficmap.usecase.LogUseCase
import org.kodein.di.TypeReference

@PublishedApi
internal class LogUseCaseHolder : TypeReference<LogUseCase>()
