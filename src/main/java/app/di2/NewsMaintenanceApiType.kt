/*
 * Kodein type token capturing NewsMaintenanceApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import org.kodein.di.TypeReference

class NewsMaintenanceApiType : TypeReference<NewsMaintenanceApi>()
