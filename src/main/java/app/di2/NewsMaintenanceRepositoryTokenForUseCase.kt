/*
 * Captures NewsMaintenanceRepository as the key NewsMaintenanceUseCaseFactory uses for its lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import org.kodein.di.TypeReference

class NewsMaintenanceRepositoryTokenForUseCase : TypeReference<NewsMaintenanceRepository>()
