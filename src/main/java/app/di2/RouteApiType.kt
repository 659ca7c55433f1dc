package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to RouteApi, so it survives erasure.
 */
class RouteApiType : i0_2<RouteApi>()
