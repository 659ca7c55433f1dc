/*
 * Kodein type token capturing RouteApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import org.kodein.di.TypeReference

class RouteApiType : TypeReference<RouteApi>()
