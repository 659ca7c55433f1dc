package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi

/**
 * Kodein TypeReference subclass whose captured generic type argument is BillingVerifyApi.
 */
class BillingVerifyApiKey : org.kodein.di.TypeReference<BillingVerifyApi>()
