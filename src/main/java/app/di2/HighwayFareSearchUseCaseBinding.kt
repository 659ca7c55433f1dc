package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import gs.n0_2
import js.m_2

internal object HighwayFareSearchUseCaseBinding : (m_2) -> HighwayFareSearchUseCase {
    override fun invoke(j: m_2): HighwayFareSearchUseCase {
        // The repository is resolved on each invoke; a non-HighwayFareSearchRepository instance
        // makes the cast throw.
        return HighwayFareSearchUseCase(
            j.b().a(n0_2.a(HighwayFareSearchRepositoryTypeRef().superType)) as HighwayFareSearchRepository
        )
    }
}
