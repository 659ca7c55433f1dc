package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.n0_2
import js.m_2

internal object TrafficMapUseCaseBinding : (m_2) -> TrafficMapUseCase {
    override fun invoke(j: m_2): TrafficMapUseCase {
        // The repository is resolved on each invoke; a non-TrafficMapRepository instance makes the
        // cast throw.
        return TrafficMapUseCase(
            j.b().a(n0_2.a(TrafficMapRepositoryTypeRef().superType)) as TrafficMapRepository
        )
    }
}
