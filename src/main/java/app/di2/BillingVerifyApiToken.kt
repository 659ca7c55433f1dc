package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import org.kodein.di.TypeReference

/**
 * Captures BillingVerifyApi; ApiModule binds that API under BillingVerifyApiKey, in Bind() and
 * inside Singleton alike, not under this class.
 */
class BillingVerifyApiToken : TypeReference<BillingVerifyApi>()
