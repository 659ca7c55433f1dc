package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import gs.i0_2

/**
 * Type token for TrafficApi; the subclass keeps its type argument after erasure.
 */
class TrafficApiTypeRef : i0_2<TrafficApi>()
