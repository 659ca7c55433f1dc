package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import gs.TypeReference

/**
 * Captures AccountApi? as superType, used as a container lookup key.
 */
class AccountApiToken : TypeReference<AccountApi?>() {}
