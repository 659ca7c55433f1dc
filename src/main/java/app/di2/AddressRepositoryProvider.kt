package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository
import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import gs.n0_2
import js.o_2

/**
 * Stateless object, so a single instance can serve every resolution.
 */
object AddressRepositoryProvider : (o_2<*>) -> AddressRepository {
    override fun invoke(receiver: o_2<*>): AddressRepository {
        // The cast throws ClassCastException if AddressApiToken resolves to anything other than
        // AddressApi.
        val api = receiver.b().a(n0_2.a(AddressApiToken().superType)) as AddressApi
        return AddressRepository(api)
    }
}
