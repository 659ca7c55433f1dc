package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import gs.n0_2
import js.m_2

/**
 * Each cast throws on a mismatched binding. Arguments follow the constructor order: verify
 * repository, then billing repository.
 */
val BillingVerifyUseCaseProvider: m_2.() -> BillingVerifyUseCase = {
    val verifyRepository = b().a(n0_2.a(BillingVerifyRepositoryToken().superType)) as BillingVerifyRepository
    val billingRepository = b().a(n0_2.a(BillingLibraryRepositoryToken().superType)) as BillingLibraryRepository
    BillingVerifyUseCase(verifyRepository, billingRepository)
}
