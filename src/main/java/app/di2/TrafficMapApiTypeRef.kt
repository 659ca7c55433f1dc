package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import gs.i0_2

/**
 * Type token for TrafficMapApi, kept in the superclass signature at runtime.
 */
class TrafficMapApiTypeRef : i0_2<TrafficMapApi>()
