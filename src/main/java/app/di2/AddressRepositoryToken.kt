/*
 * Captures AddressRepository as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository
import org.kodein.di.TypeReference

class AddressRepositoryToken: TypeReference<AddressRepository>()
