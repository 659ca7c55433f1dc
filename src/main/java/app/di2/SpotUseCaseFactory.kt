/*
 * Creates a SpotUseCase around a SpotRepository fetched from the container on each invoke.
 * UseCaseModuleHolder hands the shared companion to a Provider binding, so every SpotUseCase
 * retrieval runs this lookup again.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import com.sysazo.local.trafficmap.usecase.SpotUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class SpotUseCaseFactory : (NoArgBindingKodein<*>) -> SpotUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): SpotUseCase {
        val repositoryType: TypeReference<SpotRepository> = SpotRepositoryToken()
        val repository = provider.dkodein.Instance(TT(repositoryType), null) as SpotRepository
        return SpotUseCase(repository)
    }

    companion object {
        @JvmField
        val companion = SpotUseCaseFactory()
    }
}
