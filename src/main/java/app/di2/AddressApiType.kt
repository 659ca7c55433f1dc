/*
 * Kodein type token whose captured generic argument is AddressApi, used as a binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import org.kodein.di.TypeReference

class AddressApiType : TypeReference<AddressApi>()
