/*
 * Builds a BillingVerifyUseCase by resolving its verify repository and its billing library
 * repository from the binding's Kodein, in constructor order, and passing both in.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Each cast throws if the binding behind its token yields another type.
 */
val BillingVerifyUseCaseProvider: NoArgBindingKodein<*>.() -> BillingVerifyUseCase = {
    val verifyRepository = dkodein.Instance(TT(BillingVerifyRepositoryToken()), null) as BillingVerifyRepository
    val billingRepository = dkodein.Instance(TT(BillingLibraryRepositoryToken()), null) as BillingLibraryRepository
    BillingVerifyUseCase(verifyRepository, billingRepository)
}
