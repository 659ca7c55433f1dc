package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to TrafficMapApi, so it survives erasure.
 */
class TrafficMapApiType : i0_2<TrafficMapApi>()
