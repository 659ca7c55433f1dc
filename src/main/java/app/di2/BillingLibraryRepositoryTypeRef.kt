package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import gs.i0_2

/**
 * Type token for BillingLibraryRepository, kept in the superclass signature at runtime.
 */
class BillingLibraryRepositoryTypeRef : i0_2<BillingLibraryRepository>()
