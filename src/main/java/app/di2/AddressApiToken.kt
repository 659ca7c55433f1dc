/*
 * Type token that captures AddressApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import org.kodein.di.TypeReference

class AddressApiToken : TypeReference<AddressApi>() {}
