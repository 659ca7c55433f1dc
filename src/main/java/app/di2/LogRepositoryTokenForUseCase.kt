/*
 * Captures LogRepository; LogUseCaseProvider resolves its repository through this token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import org.kodein.di.TypeReference

class LogRepositoryTokenForUseCase: TypeReference<LogRepository>()
