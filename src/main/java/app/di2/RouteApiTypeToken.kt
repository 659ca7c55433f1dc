package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import gs.i0_2

/**
 * Subclass of i0_2 fixed to RouteApi; it adds no members.
 */
class RouteApiTypeToken : i0_2<RouteApi>()
