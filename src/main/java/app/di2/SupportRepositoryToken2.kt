package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import gs.i0_2

/**
 * Extending with a concrete argument keeps SupportRepository in this class's generic superclass
 * signature.
 */
class SupportRepositoryToken2 : i0_2<SupportRepository>()
