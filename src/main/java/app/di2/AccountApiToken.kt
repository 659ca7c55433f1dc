/*
 * Type token that captures AccountApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import org.kodein.di.TypeReference

class AccountApiToken : TypeReference<AccountApi>() {}
