package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import org.kodein.di.TypeReference

/**
 * Captures LogRepository? as superType, the same type as LogRepositoryBindKey.
 */
class LogRepositoryToken : TypeReference<LogRepository>() {}
