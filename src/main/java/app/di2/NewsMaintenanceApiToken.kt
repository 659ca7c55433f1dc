/*
 * Kodein TypeReference that captures the NewsMaintenanceApi type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import org.kodein.di.TypeReference

class NewsMaintenanceApiToken : TypeReference<NewsMaintenanceApi>()
