/*
 * Kodein provider that builds a VicsHeatMapAuthRepository from the VicsHeatMapAuthApi fetched
 * directly from the container.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object VicsHeatMapAuthRepositoryBinding : Function1<NoArgSimpleBindingKodein<*>, VicsHeatMapAuthRepository> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): VicsHeatMapAuthRepository {
        // The direct lookup resolves at once, and a missing VicsHeatMapAuthApi binding throws
        // before the repository is built.
        return VicsHeatMapAuthRepository(receiver.dkodein.Instance(TT(object : TypeReference<VicsHeatMapAuthApi>() {}), null) as VicsHeatMapAuthApi)
    }
}
