package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to TrafficLiveCameraApi, so it survives erasure.
 */
class TrafficLiveCameraApiType : i0_2<TrafficLiveCameraApi>()
