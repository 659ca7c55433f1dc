package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import gs.i0_2

/**
 * Extending with a concrete argument keeps SpotRepository readable from this class's generic
 * superclass at runtime.
 */
class SpotRepositoryToken : i0_2<SpotRepository>()
