package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import com.sysazo.local.trafficmap.usecase.InformationUseCase
import gs.n0_2
import js.m_2

/**
 * Resolves through InformationRepositoryTokenB; the cast throws on a mismatched binding.
 */
val InformationUseCaseProvider: m_2.() -> InformationUseCase = {
    InformationUseCase(b().a(n0_2.a(InformationRepositoryTokenB().superType)) as InformationRepository)
}
