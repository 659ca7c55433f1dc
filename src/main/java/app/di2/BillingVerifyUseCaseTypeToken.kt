package app.di2

import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import gs.i0_2

/**
 * Subclass of i0_2 fixed to BillingVerifyUseCase; it adds no members.
 */
class BillingVerifyUseCaseTypeToken : i0_2<BillingVerifyUseCase>()
