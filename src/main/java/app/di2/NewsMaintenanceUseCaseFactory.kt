/*
 * Builds a NewsMaintenanceUseCase around a NewsMaintenanceRepository that it fetches from the
 * container, through the binding receiver, on every invoke.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import com.sysazo.local.trafficmap.usecase.NewsMaintenanceUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class NewsMaintenanceUseCaseFactory : (NoArgBindingKodein<*>) -> NewsMaintenanceUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): NewsMaintenanceUseCase {
        val repositoryType: TypeReference<NewsMaintenanceRepository> = NewsMaintenanceRepositoryTokenForUseCase()
        // Direct lookup with no tag. Kodein throws when no binding matches, and the cast throws
        // ClassCastException if the bound object is not a NewsMaintenanceRepository.
        val repository = provider.dkodein.Instance(TT(repositoryType), null) as NewsMaintenanceRepository
        return NewsMaintenanceUseCase(repository)
    }

    companion object {
        /**
         * The factory holds no state, so this one shared instance can serve as the creator
         * wherever it is bound.
         */
        @JvmField
        val companion = NewsMaintenanceUseCaseFactory()
    }
}
