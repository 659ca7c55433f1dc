/*
 * Kodein TypeReference that captures the AddressApi type for runtime lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import org.kodein.di.TypeReference

class AddressApiToken2 : TypeReference<AddressApi>()
