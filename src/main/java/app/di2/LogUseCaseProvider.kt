package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import com.sysazo.local.trafficmap.usecase.LogUseCase
import gs.n0_2
import js.m_2

/**
 * Resolves through LogRepositoryToken2; the cast throws if another type is bound.
 */
val LogUseCaseProvider: m_2.() -> LogUseCase = {
    LogUseCase(b().a(n0_2.a(LogRepositoryToken2().superType)) as LogRepository)
}
