/*
 * Builds a SpotRepository around the SpotApi that the container holds under SpotApiTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SpotRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> SpotRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): SpotRepository {
        // This is a direct lookup through dkodein. The cast throws if the bound instance is not a
        // SpotApi.
        return SpotRepository(receiver.dkodein.Instance(TT(SpotApiTypeRef()), null) as SpotApi)
    }
}
