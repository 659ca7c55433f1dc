package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import gs.i0_2

/**
 * Second token for BillingLibraryRepository, used as the bound instance type.
 */
class BillingRepositoryTypeRefAlt : i0_2<BillingLibraryRepository>()
