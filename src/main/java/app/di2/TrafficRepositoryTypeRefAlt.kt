package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import gs.i0_2

/**
 * Second token for TrafficRepository, kept in the superclass signature at runtime.
 */
class TrafficRepositoryTypeRefAlt : i0_2<TrafficRepository>()
