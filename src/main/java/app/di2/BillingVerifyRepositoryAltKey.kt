package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository

/**
 * Kodein TypeReference subclass capturing BillingVerifyRepository, separate from
 * BillingVerifyRepositoryKey.
 */
class BillingVerifyRepositoryAltKey : org.kodein.di.TypeReference<BillingVerifyRepository>()
