package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import com.sysazo.local.trafficmap.usecase.LogUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Resolves through LogRepositoryTokenForUseCase; the cast throws if another type is bound.
 */
val LogUseCaseProvider: NoArgBindingKodein<*>.() -> LogUseCase = {
    LogUseCase(dkodein.Instance(TT(LogRepositoryTokenForUseCase()), null) as LogRepository)
}
