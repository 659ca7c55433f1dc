package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import gs.i0_2

/**
 * Type token for TrafficForecastApi; the subclass keeps its type argument after erasure.
 */
class TrafficForecastApiTypeRef : i0_2<TrafficForecastApi>()
