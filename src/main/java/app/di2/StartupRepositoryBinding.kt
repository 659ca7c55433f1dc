/*
 * Builds a StartupRepository around the StartupApi that the container holds under
 * StartupApiTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.StartupRepository
import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object StartupRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> StartupRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): StartupRepository {
        // The API is resolved directly through dkodein on each call. The cast throws if the bound
        // instance is not a StartupApi.
        return StartupRepository(
            receiver.dkodein.Instance(TT(StartupApiTypeRef()), null) as StartupApi
        )
    }
}
