package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import com.sysazo.local.trafficmap.usecase.InformationUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Resolves through InformationRepositoryToken; the cast throws on a mismatched binding.
 */
val InformationUseCaseProvider: NoArgBindingKodein<*>.() -> InformationUseCase = {
    InformationUseCase(dkodein.Instance(TT(InformationRepositoryToken()), null) as InformationRepository)
}
