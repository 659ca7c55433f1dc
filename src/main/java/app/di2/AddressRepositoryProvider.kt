/*
 * Kodein provider that builds an AddressRepository around the AddressApi it resolves from the
 * receiver's container under AddressApiToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository
import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AddressRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> AddressRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): AddressRepository {
        // ApiModule registers AddressApiToken as a singleton built by AddressApiBinding, which
        // supplies this api; any other type makes the cast fail.
        val api = receiver.dkodein.Instance(TT(AddressApiToken()), null) as AddressApi
        return AddressRepository(api)
    }
}
