package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import gs.i0_2

/**
 * Subclass of i0_2 fixed to TrafficRepository; it adds no members.
 */
class TrafficRepositoryTypeToken : i0_2<TrafficRepository>()
