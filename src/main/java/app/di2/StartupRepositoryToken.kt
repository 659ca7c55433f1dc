/*
 * Type token that captures StartupRepository for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.StartupRepository
import org.kodein.di.TypeReference

class StartupRepositoryToken : TypeReference<StartupRepository>() {}
