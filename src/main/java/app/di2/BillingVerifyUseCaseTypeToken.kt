package app.di2

import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to BillingVerifyUseCase; it adds no members.
 */
class BillingVerifyUseCaseTypeToken : TypeReference<BillingVerifyUseCase>()
