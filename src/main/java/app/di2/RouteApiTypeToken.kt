package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to RouteApi; it adds no members.
 */
class RouteApiTypeToken : TypeReference<RouteApi>()
