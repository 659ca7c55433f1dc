package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import gs.i0_2

/**
 * Captures BillingVerifyRepository so its generic type is readable at runtime.
 */
internal class BillingVerifyRepositoryToken : i0_2<BillingVerifyRepository>() {
}
