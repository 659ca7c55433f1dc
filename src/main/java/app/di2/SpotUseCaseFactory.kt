package app.di2

import bindings.ProviderBuilder
import com.sysazo.local.trafficmap.infra.SpotRepository
import com.sysazo.local.trafficmap.usecase.SpotUseCase
import inject.DiUtils
import inject.TypeReference

/**
 * Each call resolves SpotRepository and wraps it in a new SpotUseCase.
 */
class SpotUseCaseFactory : (ProviderBuilder) -> SpotUseCase {
    override fun invoke(provider: ProviderBuilder): SpotUseCase {
        val repositoryType: TypeReference<SpotRepository> = SpotRepositoryToken()
        // The lookup fails if no SpotRepository binding exists.
        val repository = provider.direct().instance(DiUtils.typeToken(repositoryType.superType)) as SpotRepository
        return SpotUseCase(repository)
    }

    companion object {
        @JvmField
        val companion = SpotUseCaseFactory()
    }
}
