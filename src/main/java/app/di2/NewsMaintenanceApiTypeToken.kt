package app.di2

import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to NewsMaintenanceApi; it adds no members.
 */
class NewsMaintenanceApiTypeToken : TypeReference<NewsMaintenanceApi>()
