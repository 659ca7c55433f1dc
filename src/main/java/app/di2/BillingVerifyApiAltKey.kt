package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi

/**
 * Kodein TypeReference subclass capturing BillingVerifyApi, a class separate from
 * BillingVerifyApiKey.
 */
class BillingVerifyApiAltKey : org.kodein.di.TypeReference<BillingVerifyApi>()
