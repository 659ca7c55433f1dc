package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import gs.TypeReference

/**
 * Captures NewsMaintenanceRepository? as superType, the same type as
 * NewsMaintenanceRepositoryTokenAlt.
 */
class NewsMaintenanceRepositoryToken : TypeReference<NewsMaintenanceRepository?>() {}
