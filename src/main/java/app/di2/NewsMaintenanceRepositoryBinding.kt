/*
 * Builds a NewsMaintenanceRepository around the NewsMaintenanceApi that the container holds under
 * NewsMaintenanceApiType.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NewsMaintenanceRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> NewsMaintenanceRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): NewsMaintenanceRepository {
        // The API is looked up directly through dkodein each time this runs. The cast throws if
        // the bound instance is not a NewsMaintenanceApi.
        return NewsMaintenanceRepository(
            receiver.dkodein.Instance(TT(NewsMaintenanceApiType()), null) as NewsMaintenanceApi
        )
    }
}
