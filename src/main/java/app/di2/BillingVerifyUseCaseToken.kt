package app.di2

import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import gs.i0_2

/**
 * Extending with a concrete argument keeps BillingVerifyUseCase readable from this class's generic
 * superclass at runtime.
 */
class BillingVerifyUseCaseToken : i0_2<BillingVerifyUseCase>()
