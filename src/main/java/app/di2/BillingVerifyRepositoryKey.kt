package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository

/**
 * Kodein TypeReference subclass capturing BillingVerifyRepository; MainBindings binds its
 * singleton under it.
 */
class BillingVerifyRepositoryKey : org.kodein.di.TypeReference<BillingVerifyRepository>()
