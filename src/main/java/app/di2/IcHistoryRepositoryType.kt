package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import gs.i0_2

/**
 * Subclassing fixes the type argument to IcHistoryRepository, so it survives erasure.
 */
class IcHistoryRepositoryType : i0_2<IcHistoryRepository>()
