package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import gs.i0_2

/**
 * Extending with a concrete argument keeps IcHistoryRepository in this class's generic superclass
 * signature.
 */
class IcHistoryRepositoryToken : i0_2<IcHistoryRepository>()
