package app.di2

import com.sysazo.local.trafficmap.infra.StartupRepository
import org.kodein.di.TypeReference

/**
 * Captures StartupRepository, the same type as StartupRepositoryBindKey captures.
 */
class StartupRepositoryToken2 : TypeReference<StartupRepository>()
