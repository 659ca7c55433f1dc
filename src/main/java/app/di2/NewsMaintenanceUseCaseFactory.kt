package app.di2

import bindings.ProviderBuilder
import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import com.sysazo.local.trafficmap.usecase.NewsMaintenanceUseCase
import inject.DiUtils
import inject.TypeReference

/**
 * Each call resolves NewsMaintenanceRepository and wraps it in a new NewsMaintenanceUseCase.
 */
class NewsMaintenanceUseCaseFactory : (ProviderBuilder) -> NewsMaintenanceUseCase {
    override fun invoke(provider: ProviderBuilder): NewsMaintenanceUseCase {
        val repositoryType: TypeReference<NewsMaintenanceRepository> = NewsMaintenanceRepositoryToken2()
        // The lookup fails if no NewsMaintenanceRepository binding exists, and a binding of
        // another type fails this cast.
        val repository = provider.direct().instance(DiUtils.typeToken(repositoryType.superType)) as NewsMaintenanceRepository
        return NewsMaintenanceUseCase(repository)
    }

    companion object {
        @JvmField
        val companion = NewsMaintenanceUseCaseFactory()
    }
}
