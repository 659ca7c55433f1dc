package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to EventCongestionApi, so it survives erasure.
 */
class EventCongestionApiType : i0_2<EventCongestionApi>()
