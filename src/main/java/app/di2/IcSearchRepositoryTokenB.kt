package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import gs.i0_2

/**
 * Shares its argument with IcSearchRepositoryTokenA and differs only by class.
 */
class IcSearchRepositoryTokenB : i0_2<IcSearchRepository>()
