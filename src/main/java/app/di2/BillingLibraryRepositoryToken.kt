package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import gs.i0_2

/**
 * Captures BillingLibraryRepository, kept in the generic superclass for runtime use.
 */
internal class BillingLibraryRepositoryToken : i0_2<BillingLibraryRepository>() {
}
