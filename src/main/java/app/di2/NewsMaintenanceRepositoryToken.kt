package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import org.kodein.di.TypeReference

/**
 * Captures NewsMaintenanceRepository? as superType, the same type as
 * NewsMaintenanceRepositoryBindKey.
 */
class NewsMaintenanceRepositoryToken : TypeReference<NewsMaintenanceRepository>() {}
