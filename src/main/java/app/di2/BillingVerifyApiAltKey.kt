package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi

/**
 * Same type argument as BillingVerifyApiKey; it is a separate class over BillingVerifyApi.
 */
class BillingVerifyApiAltKey : gs.i0_2<BillingVerifyApi>()
