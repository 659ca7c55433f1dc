/*
 * Captures the AccountApi type as a Kodein key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import org.kodein.di.TypeReference

class AccountApiToken2 : TypeReference<AccountApi>()
