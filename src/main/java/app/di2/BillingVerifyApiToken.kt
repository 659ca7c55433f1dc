package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import org.kodein.di.TypeReference

/**
 * In ApiModule this class is the first argument of e(), while BillingVerifyApiAltKey goes inside
 * Singleton.
 */
class BillingVerifyApiToken : TypeReference<BillingVerifyApi>()
