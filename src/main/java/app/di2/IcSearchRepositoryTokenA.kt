package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import gs.i0_2

/**
 * IcSearchRepositoryTokenB passes the same argument, so the class alone tells them apart.
 */
class IcSearchRepositoryTokenA : i0_2<IcSearchRepository>()
